/*
 * Single-choice dialog over a list of playlist names. The owner sets playlists, okButtonLabel,
 * onPlaylistSelected and checkedItem, then calls show. onCreateDialog builds an AlertDialog from
 * those fields, each tap stores the row's index in checkedItem, and the positive button passes the
 * name at that index to the callback.
 */
package com.brataro.mydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog that lets the user pick one name from playlists. Set the fields before show, because
 * onCreateDialog reads them; the positive button hands the checked name to onPlaylistSelected.
 */
public final class MySingleSelectionDialog extends DialogFragment {
    public String[] playlists;
    public String okButtonLabel;
    public Function1<? super String, Unit> onPlaylistSelected;
    /**
     * Index into playlists of the checked row, kept across shows of the same instance.
     */
    public int checkedItem;
    /**
     * Null when the instance comes from the no-argument constructor, which onCreate closes before
     * show is used.
     */
    public final FragmentManager manager;
    public final int themeResID;
    public final String dialogTag;

    public MySingleSelectionDialog(FragmentManager manager, int themeResID) {
        super();
        this.manager = manager;
        this.themeResID = themeResID;
        // The simple class name, so every instance shares one tag.
        dialogTag = MySingleSelectionDialog.class.getSimpleName();
    }

    /**
     * The fragment manager rebuilds a shown dialog through this constructor after a rotation or a
     * restored process. Such a dialog has no callback to hand the choice to, so onCreate closes
     * it, and the owner builds a new one on its next call.
     */
    public MySingleSelectionDialog() {
        this(null, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onPlaylistSelected == null) {
            // The state-loss variant avoids an exception if the activity's state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Does nothing while this fragment is already added.
     */
    public final synchronized void show() {
        if (!isAdded()) {
            // showNow commits at once, so a second call sees isAdded as true and returns.
            showNow(manager, dialogTag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), themeResID));
        // The first name starts checked, so the positive button always has a choice to hand on.
        builder.setSingleChoiceItems(playlists, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Only records the tap; nothing is handed on until the positive button is pressed.
                checkedItem = which;
            }
        });
        builder.setPositiveButton(okButtonLabel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                if (onPlaylistSelected != null) {
                    onPlaylistSelected.invoke(playlists[checkedItem]);
                }
            }
        });
        return builder.create();
    }
}
