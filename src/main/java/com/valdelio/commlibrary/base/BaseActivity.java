package com.valdelio.commlibrary.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain base of the library's activities: an AppCompatActivity (support fragments, AppCompat
 * theme) whose subclasses set their own layout. {@link BaseTitleActivity} adds the title bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
