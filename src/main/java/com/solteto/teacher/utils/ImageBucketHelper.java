/*
 * Reads the external image MediaStore and groups every image into one ImageSet per bucket, plus a
 * combined set under the key 全部图片, attaching thumbnail paths taken from the thumbnail table. One
 * lazily created instance keeps the maps between calls. getImagesBucketList reloads only when
 * asked to or before the first load, then sorts the sets and reorders the first set's items with
 * the comparator classes. Exceptions while loading are caught and ignored, so a failed query
 * leaves whatever was already gathered.
 */
package com.solteto.teacher.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import com.solteto.teacher.model.json.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageBucketHelper {
	Context context = null;
	ContentResolver resolver = null;
	/**
	 * Maps an image id, as a decimal string, to its thumbnail path; filled by readThumbnails and
	 * looked up once per image in loadImageSets.
	 */
	HashMap<String, String> thumbnails = new HashMap<String, String>();
	List<HashMap<String, String>> albums = new ArrayList<HashMap<String, String>>();
	/**
	 * Keyed by bucket id, plus the fixed key 全部图片 for the combined set; cleared at the start of
	 * every loadImageSets.
	 */
	HashMap<String, ImageSet> imageSets = new HashMap<String, ImageSet>();
	boolean loaded = false;
	/**
	 * A null context leaves resolver null, so later queries throw inside their try blocks and load
	 * nothing.
	 */
	private ImageBucketHelper(Context context) {
		if (this.context == null) {
			if (context != null) {
				this.context = context;
				resolver = this.context.getContentResolver();
			}
		}
	}

	private static ImageBucketHelper instance = null;

	/**
	 * Returns the first instance ever created; contexts passed in later calls are ignored.
	 */
	public static ImageBucketHelper getHelper(Context context) {

		if (instance == null) {
			instance = new ImageBucketHelper(context);
		}
		return instance;
	}

	/**
	 * Reads every row of the external thumbnail table; the cursor is closed in finally even when
	 * reading throws.
	 */
	private void loadThumbnails() {
		Cursor cursor = null;

		final String[] projection = new String[] {
				Thumbnails._ID,
				Thumbnails.IMAGE_ID,
				Thumbnails.DATA
		};
		try {
			cursor = resolver.query(
					Thumbnails.EXTERNAL_CONTENT_URI,
					projection,
					null,
					null,
					null);
			readThumbnails(cursor);
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private void readThumbnails(Cursor c) {

		try {
			// A null cursor or an empty result leaves the thumbnail map unchanged.
			if ((c == null) || (c.moveToFirst() == false)) {
				return;
			}
			int         nIdIdx = c.getColumnIndex(MediaStore.Images.Thumbnails._ID);
			int     nImgIdx = c.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int     nData = c.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			do {
				int         nId = c.getInt(nIdIdx);
				int         nImgId = c.getInt(nImgIdx);
				String      szPath = c.getString(nData);
				// The string key matches the string id that loadImageSets reads, and a later row
				// for the same image replaces the earlier path.
				thumbnails.put("" + nImgId, szPath);
			} while (c.moveToNext());
			return;
		} catch (Exception e) {

		}
	}

	private void loadAlbums() {
		Cursor c = null;
		String[] astProject = new String[] {
				MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Albums.ALBUM_ART,
				MediaStore.Audio.Media.ALBUM_KEY,
				MediaStore.Audio.Media.ARTIST,
				MediaStore.Audio.Albums.NUMBER_OF_SONGS
		};
		try {
			Uri astUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
			c = resolver.query(astUri, astProject, null, null, null);
			readAlbums(c);
		} catch (Exception e) {

		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	private void readAlbums(Cursor c) {
		try {
			if (c.moveToFirst() == false) {
				return;
			}
			int         nAlbumIdx = c.getColumnIndex(MediaStore.Audio.Media._ID);
			int         nAlbumNameIdx = c.getColumnIndex(MediaStore.Audio.Media.ALBUM);
			int         nAlbumArtIdx = c.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
			int         nSongKeyIdx = c.getColumnIndex(MediaStore.Audio.Media.ALBUM_KEY);
			int         nArtistIdx = c.getColumnIndex(MediaStore.Audio.Media.ARTIST);
			int         nSongNumIdx = c.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS);
			do {
				int nId = c.getInt(nAlbumIdx);
				String szName = c.getString(nAlbumNameIdx);
				String szAlbumArt = c.getString(nAlbumArtIdx);
				String szAlbumKey = c.getString(nSongKeyIdx);
				String szArtist = c.getString(nArtistIdx);
				int nSongNum = c.getInt(nSongNumIdx);

				// Each album becomes one string map; id and song count are stored as decimal
				// strings, and art and key go under the literal keys albumArt and albumKey.
				HashMap<String, String> ht = new HashMap<String, String>();
				ht.put(MediaStore.Audio.Media._ID, "" + nId);
				ht.put(MediaStore.Audio.Media.ALBUM, szName);
				ht.put("albumArt", szAlbumArt);
				ht.put("albumKey", szAlbumKey);
				ht.put(MediaStore.Audio.Media.ARTIST, szArtist);
				ht.put("numOfSongs", "" + nSongNum);
				albums.add(ht);
			} while (c.moveToNext());
		} catch (Exception e) {

		}
	}
	
	/**
	 * Clears the sets and refreshes thumbnails, then walks every external image once, adding it to
	 * its bucket's set and, unless that bucket's title contains drawable, to the combined set.
	 */
	private void loadImageSets() {
		imageSets.clear();
		Cursor cursor = null;
		
		try {
			loadThumbnails();
			final String[] projection = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
					MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
					MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE,
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED,MediaStore.Images.ImageColumns.DATE_ADDED,MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.SIZE };
			String selection = null;
			String[] selectionArgs = null;
			String sortOrder = null;
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// image ID
					final int imageIdCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
					// image DATA
					final int dataCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					final int dispNameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
					final int bucketIdCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
					final int modifiedTimeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
					final int sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
					final int imageCount = cursor.getCount();
					do {
						String imageId = cursor.getString(imageIdCol);
						String path = cursor.getString(dataCol);
						String bucketName = cursor.getString(dispNameCol);
						String bucketId = cursor.getString(bucketIdCol);
						long fileSize = cursor.getInt(sizeCol);
						long time = cursor.getLong(modifiedTimeCol);
						ImageSet imageSet = imageSets.get(bucketId);
						// The combined set is created on the first row read and takes that row's
						// time as its starting value.
						ImageSet allImageSet = imageSets.get("全部图片");
						//构建全部图片集
						if(allImageSet == null){				
							allImageSet = new ImageSet();				
							allImageSet.time = time;					
							imageSets.put("全部图片", allImageSet);					
							allImageSet.images = new ArrayList<ImageItem>();				
							allImageSet.title = "全部图片";
						}						
						if (imageSet == null) {
							imageSet = new ImageSet();
							imageSets.put(bucketId, imageSet);
							imageSet.images = new ArrayList<ImageItem>();
							imageSet.title = bucketName;
							imageSet.time = time;
						}
						// count grows by one per image and time keeps the largest DATE_MODIFIED
						// seen; rows with 100, 300 and 200 give count 3 and time 300.
						imageSet.count++;
						if (imageSet.time < time) {
							imageSet.time = time;
						}
						ImageItem imageItem = new ImageItem();
						imageItem.fileSize = time;
						imageItem.setImageId(imageId);
						imageItem.setImagePath(path);
						imageItem.setThumbnailPath(thumbnails.get(imageId));
						// Inserting at index 0 reverses cursor order, so the last row read ends up
						// first in the list.
						imageSet.images.add(0,imageItem);	
						if (allImageSet.time < time) {
						allImageSet.time = time;
						}
						//将全部图片集中名字包含"drawable"的图片忽略
						if (imageSet.title == null || !imageSet.title.contains("drawable")){
						allImageSet.count++;
						imageItem.dateAdded = fileSize;
						// The same ImageItem object goes into both lists, so a change to it shows
						// in both.
						allImageSet.images.add(0,imageItem);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		try {
			for (Map.Entry<String, ImageSet> entry : imageSets.entrySet()) {
				ImageSet set = entry.getValue() ;
				for( int i = 0 ; i < set.images.size() ; i ++){
					ImageItem item = set.images.get(i);
				}
			}
			loaded = true;
		} catch (Exception e) {

		}
	}

	/**
	 * Returns every set sorted by ImageSetComparator after reordering the first set's items; any
	 * exception, including get(0) on an empty list when no images exist, makes it return null.
	 */
	public List<ImageSet> getImagesBucketList(boolean update) {

		List<ImageSet> imgSets = null;
		try {
			
			if(update || (!update && !loaded)) {
				loadImageSets();
			}
			imgSets = new ArrayList<ImageSet>(imageSets.values());
			
			Collections.sort(imgSets, new ImageSetComparator(this));
			
			ImageSet tmpSet = imgSets.get(0);
			List<ImageItem> items = tmpSet.images;
			Collections.sort(items, new ImageItemDateComparator(this));
			// dividePosition is the index of the first item, in descending dateAdded order, whose
			// dateAdded is below 30000. Values 90000, 50000, 40000, 20000, 10000 give 3, and both
			// parts are then sorted by fileSize, largest first. When that index is 0 or 1, or no
			// item qualifies, the date order is kept.
			int dividePosition = -1;
			for(int i=0; i<items.size(); i++) {
				ImageItem item = items.get(i);
				if(item.dateAdded < 30 * 1000) {
					dividePosition = i;
					break;
				}
			}
			if(dividePosition != -1 && dividePosition > 1) {
				// subList views write through, so the two sorts reorder the first set's own images
				// list in place.
				Collections.sort(items.subList(0, dividePosition),new FileSizeComparator(this));
				Collections.sort(items.subList(dividePosition, items.size()),new FileSizeTailComparator(this));
			}
		} catch (Exception e) {
			return null;
		}	

		return imgSets;
	}

	/**
	 * Case-insensitive match on camera, or a match on 相机; a null or empty title returns false.
	 */
	boolean isCameraBucket(String title) {
		if(title == null || title.isEmpty()) {
			return false;
		}
		title = title.toLowerCase();
		if(title.contains("camera") || title.contains("相机")) {
			return true;
		}
		return false;
	}

	/**
	 * 根据图片ID查询图片文件的路径
	 */
	private String queryImagePath(String imageId) {
		String szImgPath = null;
		try {
			String[] projection = {
					Media._ID,
					Media.DATA,
			};
			// Selects the single row with this id; an empty result makes getString throw, the
			// inner catch returns null, and the cursor is closed either way.
			Cursor cursor = resolver.query(Images.Media.EXTERNAL_CONTENT_URI,
					projection, Media._ID+ "=" + imageId, null, null);
			if (cursor != null) {
				try {
					cursor.moveToFirst();
					szImgPath = cursor.getString(cursor.getColumnIndex(Media.DATA));
				} catch (Exception e) {
					return null;
				} finally {
					cursor.close();
				}
			}
		} catch (Exception e) {

		}
		return szImgPath;
	}
}
