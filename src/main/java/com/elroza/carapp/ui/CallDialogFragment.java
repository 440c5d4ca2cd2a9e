package com.elroza.carapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class CallDialogFragment extends Fragment {
    private View rootView;

    final void showCallDialog() {
        Dialog dialog = new Dialog(getActivity(), 2131361799);
        dialog.setContentView(2130903059);
        ((TextView) dialog.findViewById(2131427347)).setText("呼叫");
        ((TextView) dialog.findViewById(2131427365)).setText("拨打 400-000-0000 ?");
        Button btnCancel = (Button) dialog.findViewById(2131427416);
        Button btn_ok = (Button) dialog.findViewById(2131427417);
        btnCancel.setOnClickListener(new DismissDialogListener(this, dialog));
        btn_ok.setOnClickListener(new DialCallListener(this, dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View btnCall = this.rootView.findViewById(2131427446);
        View itemCall = this.rootView.findViewById(2131427447);
        btnCall.setOnClickListener(new CallButtonListener(this));
        itemCall.setOnClickListener(new CallItemListener(this));
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2130903069, container, false);
        return this.rootView;
    }
}
