/*
 * Shows the teacher's saved teaching addresses in a list and lets the user add, change or delete
 * them. On create it copies the bundled area database to external storage once, then requests the
 * address list, which AreaListCallback turns into readable rows through the shared adapter.
 * Tapping a row remembers its text and position and opens a dialog; onClick handles the dialog's
 * buttons by id. Delete goes through AreaIdCallback and then DeleteAreaCallback, which read
 * selectedPosition and the adapter from this activity. New addresses arrive through
 * onActivityResult, and the list is written to ACache under TEACH_AREA_KEY on create and on
 * destroy.
 */
package com.solteto.teacher.activity.map;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.activity.map.bean.TeachArea;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 管理已添加的地址信息的activity
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

	public static final String TEACH_AREA_KEY = "teachArea";
    public static final String APP_DATA_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.solteto.dz_teacher";
    public static final String DB_DIR = APP_DATA_DIR + "/databases/";//数据库路径
    ListView addressListView;
    /**
     * Backing list of the adapter: an ArrayAdapter built on a List edits that same list, so
     * adapter.addAll and adapter.remove in the callbacks change it too.
     */
    ArrayList<String> addresses;
    ArrayAdapter<String> adapter;
    private Dialog dialog;
    private String selectedAddress;
    String province,city,county;
    TeachArea teachArea;
    private ArrayList<String> areaNames;
    private ArrayList<String> cachedAreas;
    int selectedPosition;
    String selectedAreaId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		resetConfiguration();
	}

    @Override
    protected void onResume() {
        super.onResume();
    }

	private void resetConfiguration() {
		setTitle("我的地址薄");
        File db=new File(DB_DIR+"dz.db");
        if(!db.exists()) {
            // 首次使用时从assets复制地区数据库
            File db_dir=new File(DB_DIR);
            if(!db_dir.exists()){
                db_dir.mkdirs();
            }
            InputStream is= null;
            try {
                is = getAssets().open("dz.db");
                FileOutputStream fos=new FileOutputStream(DB_DIR + "dz.db");
                byte[] buffer=new byte[1024];
                int count=0;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // count bytes just read, so the last short block is copied exactly.
                while((count=is.read(buffer))>0){
                    fos.write(buffer,0,count);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
		findViewById(R.id.address_layout_add).setOnClickListener(this);
		addressListView= (ListView) findViewById(R.id.address_listView);
		addresses =new ArrayList<>();
        loadTeachAreas();
		ACache.get(this).put(TEACH_AREA_KEY, addresses);
        cachedAreas = (ArrayList<String>) ACache.get(this).getAsObject(TEACH_AREA_KEY);
        Log.d("---------->list",addresses.toString());
		// The adapter wraps addresses directly, and AreaListCallback and DeleteAreaCallback reach
		// it through this field, so it has to exist before their responses are handled.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,addresses);
        addressListView.setAdapter(adapter);
		addressListView.setOnItemClickListener(this);
	}

    private void loadTeachAreas() {
        // 查询教学地点
        TeacherApi.getTeachArea(new AreaListCallback(this, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedAddress=addresses.get(position);
        selectedPosition = position;
        // The text and position are saved before the dialog opens because the dialog's delete and
        // change buttons act on them later in onClick.
        dialog = DialogHelper.showTeachArea(AddAddressActivity.this,AddAddressActivity.this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.address_layout_add:
                startActivityForResult(new Intent(this, MapActivity.class), 998);
                break;
            case R.id.cancel_dialog:
                dialog.dismiss();
                break;
            case R.id.delete_location_dialog:
                // 查找地点id
                TeacherApi.getTeachArea(new AreaIdCallback(this, this));
                dialog.dismiss();
                break;
            case R.id.change_location_dialog:
                intent = new Intent(this, MapActivity.class);
                intent.putExtra("area", selectedAddress);
                // Started without a result, so a change made there does not reach this list
                // through onActivityResult.
                startActivity(intent);
                break;
        }

	}

    private static final int LOCATION_ADDED_SIGNAL = 321;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==LOCATION_ADDED_SIGNAL) {
            String address=data.getStringExtra("address");
            addresses.add(addresses.size(),address);
            Log.d("------->>>>>>>list.size()",""+addresses.size());
            // The list was changed directly rather than through the adapter, so the adapter must
            // be told to redraw.
            adapter.notifyDataSetChanged();
            addressListView.refreshDrawableState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ACache.get(this).put(TEACH_AREA_KEY, addresses);
    }
}
