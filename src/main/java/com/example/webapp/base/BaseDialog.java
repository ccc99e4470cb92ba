/*
 * Builds a Dialog through a chained Builder that inflates a layout, wires click, key, show, cancel
 * and dismiss callbacks, then returns the same dialog from create(). The self-typed B parameter
 * lets subclassed builders keep their own type through the chain. setContentView must run before
 * setOnClickListener, because findViewById searches the inflated layout.
 */
package com.example.webapp.base;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

public class BaseDialog extends Dialog {

  /**
   * Root of the layout inflated by Builder.setContentView; null until that is called.
   */
  private View contentView;

  private BaseDialog(Context context) {
    super(context);
  }

  public View getContentView() {
    return contentView;
  }

  public interface OnClickListener<V extends View> {
    void onClick(BaseDialog dialog, V view);
  }

  public static class Builder<B extends Builder<?>> {

    private final BaseDialog dialog;
    /**
     * Runs on the dialog at every create() call; by default it does nothing.
     */
    private Consumer<BaseDialog> createListener = d -> { };

    public Builder(Context context) {
      dialog = new BaseDialog(context);
    }

    public B setAnimStyle(int id) {
      dialog.getWindow().setWindowAnimations(id);
      return (B) this;
    }

    public B setCanceledOnTouchOutside(boolean cancel) {
      dialog.setCanceledOnTouchOutside(cancel);
      return (B) this;
    }

    public B setContentView(int layout) {
      dialog.setContentView(dialog.contentView = View.inflate(dialog.getContext(), layout, null));
      return (B) this;
    }

    public <V extends View> B setOnClickListener(int viewId, OnClickListener<V> listener) {
      // A viewId missing from the content view gives null here and a NullPointerException. The
      // cast to V is unchecked, so a wrong V only fails inside the listener.
      dialog.findViewById(viewId).setOnClickListener(view -> listener.onClick(dialog, (V) view));
      return (B) this;
    }

    public B setOnCreateListener(Consumer<BaseDialog> listener) {
      createListener = listener;
      return (B) this;
    }

    /**
     * Dialog holds one listener of each kind, so each add call here replaces the previous one.
     */
    public B addOnShowListener(OnShowListener listener) {
      dialog.setOnShowListener(listener);
      return (B) this;
    }

    public B addOnCancelListener(OnCancelListener listener) {
      dialog.setOnCancelListener(listener);
      return (B) this;
    }

    public B addOnDismissListener(OnDismissListener listener) {
      dialog.setOnDismissListener(listener);
      return (B) this;
    }

    public B setOnKeyListener(BiPredicate<BaseDialog, KeyEvent> listener) {
      // keyCode is dropped and only the event is passed on. The predicate's result tells the
      // Dialog whether the key was consumed.
      dialog.setOnKeyListener((d, keyCode, event) -> listener.test(dialog, event));
      return (B) this;
    }

    public BaseDialog create() {
      createListener.accept(dialog);
      return dialog;
    }
  }
}
