/*
 * Runs a BackgroundAction's perform() on a background thread through AsyncTask, then delivers its
 * boolean result to a PrintCallback on the UI thread. The callback gets exactly one notification
 * per run.
 */
package net.posprinter.task;

import android.os.AsyncTask;

import net.posprinter.callback.BackgroundAction;
import net.posprinter.callback.PrintCallback;

/**
 * Description：打印异步任务
 */
public class PrintTask extends AsyncTask<Void,Void,Boolean> {

    PrintCallback callback;
    BackgroundAction printer;
    public PrintTask(PrintCallback callback,BackgroundAction print){
        this.callback=callback;
        this.printer=print;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return printer.perform();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // A true result calls onSuccess and false calls onFailure; no other outcome is reported.
        if(aBoolean)
            callback.onSuccess();
        else
            callback.onFailure();
    }
}
