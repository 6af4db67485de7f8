/*
 * Loads named images from the app's assets, as a Drawable or a Bitmap, and falls back to the
 * launcher icon resource when reading the asset throws an IOException.
 */
package com.TordaVia.ExtremeDifferences.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.melvotia.extremedifferences.R;

import java.io.IOException;
import java.io.InputStream;

public class Common {

	
	
	public static Drawable loadDrawableFromAsset(Context ctx, String image)
	{
		 Drawable img;
		 try {
		        // get input stream
		        InputStream ims = ctx.getAssets().open(image);
		        // load image as Drawable
		        img = Drawable.createFromStream(ims, null);
		        ims.close();
				}
				catch (IOException ex) {
					// This is also reached when close fails, so an image that was already loaded
					// is replaced by the icon.
					img = ctx.getResources().getDrawable(R.drawable.ic_launcher);
				   }
		    
		 return img;
	}
	
	
	public static Bitmap loadImageFromAsset(Context ctx, String image)
	{
		Bitmap bmp;
		 try {
		        // get input stream
		        InputStream ims = ctx.getAssets().open(image);
		        // load image as Bitmap
		        bmp = BitmapFactory.decodeStream(ims);
		        ims.close();}
				catch (IOException ex) {
					Resources res = ctx.getResources();
					// Same fallback as the Drawable loader, decoded from the app's resources
					// instead of the asset.
					bmp = BitmapFactory.decodeResource(res, R.drawable.ic_launcher);
				   }
		    
		 return bmp;
	}
}
