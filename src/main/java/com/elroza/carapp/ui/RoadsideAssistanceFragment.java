/*
 * Shows the roadside assistance page, whose two call entries both open one confirmation dialog.
 * onCreateView inflates and keeps the root view. onActivityCreated then finds the assistance row
 * and the phone icon in that root view and attaches CallButtonListener and CallItemListener, so
 * rootView must already be set. showCallDialog builds a themed dialog from dialog_call and fills
 * in its title and prompt. It wires the close button to RoadsideCallCancelListener and the confirm
 * button to DialCallListener, and lets back or an outside touch cancel it.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elroza.carapp.R;

public class RoadsideAssistanceFragment extends Fragment {
    private View rootView;

    final void showCallDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.myDialogTheme);
        dialog.setContentView(R.layout.dialog_call);
        ((TextView) dialog.findViewById(R.id.title)).setText("呼叫");
        ((TextView) dialog.findViewById(R.id.content)).setText("拨打 400-000-0000 ?");
        Button btnCancel = (Button) dialog.findViewById(R.id.close);
        Button btn_ok = (Button) dialog.findViewById(R.id.buttonDo);
        btnCancel.setOnClickListener(new RoadsideCallCancelListener(this, dialog));
        btn_ok.setOnClickListener(new DialCallListener(this, dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View btnCall = this.rootView.findViewById(R.id.layoutAssistance);
        View itemCall = this.rootView.findViewById(R.id.imageViewPhone);
        btnCall.setOnClickListener(new CallButtonListener(this));
        itemCall.setOnClickListener(new CallItemListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_roadside_assistance, container, false);
        return this.rootView;
    }
}
