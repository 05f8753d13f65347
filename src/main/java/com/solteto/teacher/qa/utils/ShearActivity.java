/*
 * Crops a bitmap chosen by the caller and hands the result back through a static field. The
 * "activity" intent extra names the caller and selects which caller's static bitmap is loaded into
 * the crop view. Confirm stores the cropped bitmap in sharedBitmap and finishes, while cancel just
 * finishes. The file also offers JPEG saving under an external storage folder.
 */
package com.solteto.teacher.qa.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.solteto.teacher.activity.MyInfomationActivirty;
import com.solteto.teacher.fragment.page.QuestionInfoFragment;
import com.solteto.teacher.qa.AnswerActivity;
import com.solteto.teacher.school.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShearActivity extends ActionBarActivity implements View.OnClickListener{
	/**
	 * This static field carries the crop result to the caller. It is cleared in onCreate, so a
	 * previous crop never survives into a new session.
	 */
	public static Bitmap sharedBitmap;
	private Button cancelButton;
	private Button confirmButton;
	private CropImageView cropView;
	private String source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shear);
		if(sharedBitmap!=null){
			sharedBitmap=null;
		}
		cropView = (CropImageView) findViewById(R.id.cropimage);
		bindButtons();
		source  = this.getIntent().getStringExtra("activity");
		// Switching on a String throws if the extra is absent. An unknown name leaves the crop
		// view without a drawable.
		switch (source) {
		case "AnswerActivity":
			cropView.setDrawable(new BitmapDrawable(AnswerActivity.sharedBitmap), 300, 300);
			break;

		case "QuestionInfoFragment":
			cropView.setDrawable(new BitmapDrawable(QuestionInfoFragment.cachedBitmap), 300, 300);
			
			break;
		case "MyInfomationActivity":
			cropView.setDrawable(new BitmapDrawable(MyInfomationActivirty.sourceBitmap), 300, 300);
			break;

		default:
			break;
		}
		
	}
	private void bindButtons(){
		confirmButton = (Button) findViewById(R.id.confirm);
		cancelButton = (Button) findViewById(R.id.cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			// The crop is stored before finish so the calling screen can read it when it resumes.
			sharedBitmap = cropView.getCropImage();
			this.onActivityResult(2, Activity.RESULT_OK, new Intent());
			this.finish();
			break;
		case R.id.cancel:
			this.finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Writes the bitmap as a JPEG at quality 80 into a "revoeye" folder under the external storage
	 * root. mkdir creates only that last folder level.
	 */
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		String dirPath = getSDPath()+"/revoeye/";
		File dirFile = new File(dirPath);
		if(!dirFile.exists()){
			dirFile.mkdir();
		}
		File myCaptureFile = new File(dirPath +fileName);
		BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream(myCaptureFile));
		bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();
	}
	
	/**
	 * Returns the external storage directory as a string when the storage state is mounted.
	 */
	public static String getSDPath(){ 
	       File sdDir = null; 
	       boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 
	       if(sdCardExist)   
	       {                               
	           sdDir = Environment.getExternalStorageDirectory();//获取跟目录 
	       }   
	       return sdDir.toString(); 
	       
	}
	

}
