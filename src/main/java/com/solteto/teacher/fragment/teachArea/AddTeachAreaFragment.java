/*
 * Lists the teacher's teaching areas and lets the user add, edit or delete them. On view creation
 * it copies the bundled dz.db asset to external storage if it is missing, then binds the list and
 * the add row. Every onResume clears the areas list and asks TeacherApi for the areas, which
 * LoadAreasCallback appends. Tapping a row stores selectedArea and position and opens a dialog
 * whose buttons onClick handles by id. Delete runs through DeleteAreaCallback and
 * DeleteAreaDoneCallback, which read and write this fragment's package-private fields.
 */
package com.solteto.teacher.fragment.teachArea;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solteto.teacher.activity.map.MapActivity;
import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.activity.map.bean.TeachArea;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 教学区域界面
 */
public class AddTeachAreaFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Example: with external storage at /storage/emulated/0, dbDirPath is
     * /storage/emulated/0/Android/data/com.solteto.teacher/databases/. It ends in a slash so
     * "dz.db" can be appended directly.
     */
    public static final String appDataPath = Environment
            .getExternalStorageDirectory().getPath()
            + "/Android/data/com.solteto.teacher" ;
    public final static String dbDirPath =appDataPath
            + "/databases/";
    /**
     * Holds only areas whose is_del is "0", so its indexes match the list rows that position
     * refers to.
     */
    public ArrayList<Areas> areas;
    ListView listView;
    private View addLayout;
    TeachArea teachArea;
    String province;
    String city;
    String county;
    private ArrayList<String> nameList;

    BaseListAdapter<Areas> adapter;

    private Dialog dialog;
    /**
     * Index of the tapped row in areas; both delete callbacks read it.
     */
    int position;
    private Areas selectedArea;
    String areaId;

    public AddTeachAreaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_teach_area, container, false);
        initViews(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps each return to this screen from appending the areas a second time.
        // The areas list already exists here because onCreateView runs before onResume.
        areas.clear();
        loadAreas();
        adapter = new AreaAdapter(this, getActivity(), areas,
                R.layout.list_item_teach_area);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    private void initData() {
        addLayout.setOnClickListener(this);
        areas = new ArrayList<Areas>();
    }

    private void initViews(View view) {

        // copy the bundled area database out of the assets on first use
        File db = new File(dbDirPath + "dz.db");
        // The copy runs only when the file is missing, so later launches reuse the extracted
        // database.
        if (!db.exists()) {
            File dbdir = new File(dbDirPath);
            if (!dbdir.exists()) {
                // mkdirs: nothing else creates the app data folder (the package is ...teacher.school).
                dbdir.mkdirs();
            }
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = getActivity().getAssets().open("dz.db");
                fos = new FileOutputStream(dbDirPath + "dz.db");
                // read returns -1 at the end, so a 2500-byte asset is written as 1024, 1024 and
                // 452 bytes.
                byte[] buff = new byte[1024];
                int len = 0;
                while ((len = is.read(buff)) > 0){
                    fos.write(buff,0,len);
                }
                fos.flush();
                fos.close();
                is.close();

            } catch (IOException e) {
                // On failure the streams are closed and a partly written file is removed, so the
                // copy is tried again on the next launch.
                e.printStackTrace();
                if (fos != null) {
                    try { fos.close(); } catch (IOException ignored) { }
                }
                db.delete();
            } finally {
                if (is != null) {
                    try { is.close(); } catch (IOException ignored) { }
                }
            }
        }


        listView = (ListView) view.findViewById(R.id.fragment_address_list);
        addLayout = view.findViewById(R.id.fragment_address_layout_add);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_address_layout_add://添加地址
                Intent intent = new Intent(getActivity(), MapActivity.class);
                // The list itself is refreshed through onResume when this fragment shows again.
                startActivityForResult(intent, 998);
                break;
            case R.id.change_location_dialog://修改地址
                Intent intent1 = new Intent(getActivity(), MapActivity.class);
                intent1.putExtra(MapActivity.EXTRA_EDIT_AREA, selectedArea);
                startActivity(intent1);
                dialog.dismiss();
                break;
            case R.id.cancel_dialog://取消
                dialog.dismiss();
                break;
            case R.id.delete_location_dialog://删除地址
                // The server list is fetched again because the row index must be mapped onto it
                // before the delete request is sent.
                TeacherApi.getTeachArea(new DeleteAreaCallback(this, getActivity()));
                dialog.dismiss();
                break;
            default:
                break;
        }

    }


    private void loadAreas() {
        TeacherApi.getTeachArea(new LoadAreasCallback(this, getActivity()));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Both values are kept because edit needs the area object and delete needs the index.
        selectedArea = areas.get(position);
        this.position = position;
        // The fragment is passed in, and onClick handles the change, delete and cancel buttons by
        // id.
        dialog = DialogHelper.showTeachArea(this, getActivity());
    }

}
