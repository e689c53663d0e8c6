/*
 * Empty interface that declares no methods for implementers to supply.
 */
package com.nordelio.zhentian.activity.main.fragment.view;

public interface ViewCallback {
}
