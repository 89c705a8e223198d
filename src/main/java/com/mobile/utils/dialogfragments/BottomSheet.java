/*
 * Base bottom sheet for the list dialogs in this package. It inflates the dialog_list_content
 * layout and wires the dialog_offset view to an ItemClickListener. Its show() records
 * IllegalStateException and BadTokenException with CrashReporter instead of throwing them.
 * onCreate, onCreateDialog, onCreateView and show are final, so every subclass uses this layout. A
 * subclass that overrides onViewCreated must call super, or the offset view gets no click
 * handling.
 */
package com.mobile.utils.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.analytics.CrashReporter;
import app.listeners.ItemClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zando.android.app.R;

public class BottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_list_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dialog_offset).setOnClickListener(new ItemClickListener(this, 2));
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            // Failures are recorded and swallowed, so a caller cannot tell from show() whether the
            // sheet appeared.
            super.show(manager, tag);
        } catch (IllegalStateException | WindowManager.BadTokenException exception) {
            CrashReporter.recordException(exception);
        }
    }
}
