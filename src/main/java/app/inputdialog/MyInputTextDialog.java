/*
 * Shows a dialog that asks the user for one line of text and passes it to a callback. init stores
 * the hint, the positive-button label and the callback, and must run before show, because
 * onCreateDialog reads the first two and onCreate closes the dialog when the callback is missing.
 * show adds the fragment through the stored fragment manager under one fixed tag. onCreateDialog
 * inflates the layout, finds the text field through ViewIds.userInput and wires both the
 * keyboard's Done action and the positive button to finishInput, which reads the field and invokes
 * the callback.
 */
package app.inputdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class MyInputTextDialog extends DialogFragment {
    /**
     * Assigned in onCreateDialog from the inflated layout, and stays null if findViewById finds no
     * view with that id.
     */
    public EditText editText;
    public String myLabelPositiveButton;
    /**
     * When this is null at onCreate, the dialog closes itself at once.
     */
    public Function1<? super String, Unit> onUserPressOK;
    public String myHint;
    /**
     * Emptied in onDestroyView whenever the dialog's view hierarchy is torn down.
     */
    public HashMap findViewCache;
    public final FragmentManager myFragmentManager;
    public final int themeResID;
    public final String myTag;

    /**
     * myFragmentManager is used only by show, and themeResID only when the AlertDialog is built.
     * The no-argument constructor passes null and 0.
     */
    public MyInputTextDialog(FragmentManager myFragmentManager, int themeResID) {
        super();
        this.myFragmentManager = myFragmentManager;
        this.themeResID = themeResID;
        // Every instance gets the same tag, the class's simple name "MyInputTextDialog", so the
        // fragment manager files each of them under one name.
        myTag = Reflection.getOrCreateKotlinClass(MyInputTextDialog.class).getSimpleName();
    }

    /**
     * The fragment manager rebuilds a shown dialog through this constructor after a rotation or a
     * restored process. Such a dialog has no callback to hand the text to, so onCreate closes it,
     * and the owner builds a new one on its next call.
     */
    public MyInputTextDialog() {
        this(null, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismissAllowingStateLoss does not throw if the activity's state was already saved, which
        // can be the case during a restore.
        if (onUserPressOK == null) {
            dismissAllowingStateLoss();
        }
    }

    // Hands the entered text to the callback, if one is set.
    public static final void finishInput(MyInputTextDialog dialog) {
        EditText editText = dialog.editText;
        // String.valueOf copies the field's current Editable into a plain String, so later edits
        // to the field do not change what the callback received.
        String text = String.valueOf(editText != null ? editText.getText() : null);
        Function1 onUserPressOK = dialog.onUserPressOK;
        if (onUserPressOK != null) {
            // The Unit returned by the callback is not used.
            Unit result = (Unit) onUserPressOK.invoke(text);
        }
    }

    /**
     * Because showNow commits the transaction synchronously, isAdded is already true when it
     * returns. A second call, which synchronized keeps from overlapping the first, therefore adds
     * nothing.
     */
    public final synchronized void show() {
        if (!isAdded()) {
            showNow(myFragmentManager, myTag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * Returns this so that calls chain, as in new MyInputTextDialog(fm, theme).init(hint, "OK",
     * callback).show(). Values set after show have no effect on a dialog that is already built.
     */
    public final MyInputTextDialog init(String hint, String labelPositiveButton, Function1<? super String, Unit> onUserPressOK) {
        this.onUserPressOK = onUserPressOK;
        this.myHint = hint;
        this.myLabelPositiveButton = labelPositiveButton;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity would also throw on a missing activity, but this check gives its own
        // message first.
        if (getActivity() == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        Activity activity = requireActivity();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // The root is null because the AlertDialog supplies the parent once setView attaches the
        // view.
        View view = layoutInflater.inflate(com.brataro.itv.R.layout.my_input_text_layout, null);
        this.editText = (EditText) view.findViewById(ViewIds.userInput);
        EditText editText = this.editText;
        if (editText != null) {
            editText.setHint(myHint);
        }
        EditText inputField = this.editText;
        if (inputField != null) {
            inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // 6 is EditorInfo.IME_ACTION_DONE
                    if (actionId == 6) {
                        // Done closes the dialog, as the positive button does, so the text is
                        // delivered once.
                        MyInputTextDialog.finishInput(MyInputTextDialog.this);
                        dismiss();
                    }
                    // Returning false lets the field run its default handling of the action as
                    // well.
                    return false;
                }
            });
        }
        // The wrapper applies themeResID to the dialog only, not to the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), themeResID));
        builder.setView(view);
        // AlertDialog closes itself after a positive-button click, so this listener only has to
        // deliver the text.
        builder.setPositiveButton(myLabelPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                MyInputTextDialog.finishInput(MyInputTextDialog.this);
            }
        });
        AlertDialog dialog = builder.create();
        // After a null check, the window is asked to show the keyboard when the dialog opens, so
        // the user can type without first tapping the field.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE
                window.setSoftInputMode(5);
            }
        }
        return dialog;
    }
}
