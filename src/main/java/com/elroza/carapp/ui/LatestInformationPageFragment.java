package com.elroza.carapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elroza.carapp.R;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.information.InformationDao;

/** The information of one category tab, newest first; tab 0 lists every category. */
public class LatestInformationPageFragment extends android.support.v4.app.ListFragment {

    private static final String ARG_SECTION_NUMBER = "num";

    static LatestInformationPageFragment newInstance(int pageIndex) {
        LatestInformationPageFragment f = new LatestInformationPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, pageIndex);
        f.setArguments(args);
        return f;
    }

    private int pageIndex;

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this.getActivity(), LatestInformationDetailActivity.class);
        intent.putExtra("information", id);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = getArguments() != null ? getArguments().getInt(ARG_SECTION_NUMBER) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pager_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The category types are the tab positions: 1 merchant offers, 2 insurance claims, 3 car care.
        String selection = pageIndex == 0 ? null : InformationDao.Properties.Type.columnName + "=?";
        String[] args = pageIndex == 0 ? null : new String[]{String.valueOf(pageIndex)};
        setListAdapter(new InformationListAdapter(getActivity(), DaoManager.informationDb.query(
                DaoManager.informationDao.getTablename(), DaoManager.informationDao.getAllColumns(),
                selection, args, null, null,
                "datetime(\"" + InformationDao.Properties.Date.columnName + "\") DESC")));
    }
}
