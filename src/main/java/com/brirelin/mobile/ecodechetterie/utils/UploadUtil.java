/*
 * Encodes image files as Base64 and posts them as form parameters through the application's Volley
 * request queue. The list methods loop over paths and call the single-file variants, naming each
 * file with a prefix plus its list index. Uploads are asynchronous: single-file methods return
 * once the request is queued, and the response listeners later delete the local file on success
 * and, for bon images, store the server's reply in the shared retour field. The factBonImmediat
 * field is set from session parameters before each bon upload and sent with it.
 */
package com.brirelin.mobile.ecodechetterie.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class UploadUtil {
	InputStream is = null;	
	/**
	 * Starts at "-1". It is overwritten by each image's result in the list uploadImage, or by a
	 * non-empty server reply in a bon response listener, so its value depends on when it is read.
	 */
	String retour = "-1";
	/**
	 * Sent as the factBonImmediat parameter of bon uploads; once set true it stays true for later
	 * calls on this instance.
	 */
	boolean factBonImmediat = false;
	/**
	 * Upload images to server.
	 * @param pathImages
	 * @param urlUpload
	 * @param clef
	 * @param incident
	 * @return
	 * @throws Exception
	 */
	public String uploadImage(ArrayList<String> pathImages, String urlUpload, String clef, boolean incident) throws Exception {
		// With a null or empty list nothing is sent and the field's current value is returned,
		// which is "-1" on a fresh instance.
		if(pathImages != null && pathImages.size() > 0){
			int i = 0;
			for(String path : pathImages) {
				// The name comes from the list position, so the second opening image is sent as
				// Image_Fiche_Ouverture_1.jpg with clef type 7; incident images use
				// Image_Incident_ and type 8.
				String nameFile = "Image_Fiche_Ouverture_" + i + ".jpg";
				String clefType = "7";
				if ( ! incident ) {
					// Each image overwrites retour, so only the last image's result is returned.
					retour = uploadImage(path, urlUpload, nameFile, clef, clefType);
				} else {
					nameFile = "Image_Incident_" + i + ".jpg";
					clefType = "8";
					retour = uploadImage(path,  urlUpload, nameFile, clef, clefType);
				}
				i++;
			}
		}
		return retour;		
	} 
	
	/**
	 * Upload image bon
	 * @param pathImages
	 * @param urlUpload
	 * @param clefBon
	 * @param clefSite
	 * @return "0" une fois les envois mis en file, "-1" sans image
	 */
	public String uploadImageBon(ArrayList<String> pathImages, String urlUpload, String clefBon, int clefSite) throws FileNotFoundException {
		// A local variable, so an empty list returns "-1" whatever the shared field holds.
		String _retour = "-1";
		if(pathImages != null && pathImages.size() > 0){
			int i = 0;
			for(String path : pathImages) {
				String nameFile = "image_signature_" + i + ".jpg";
				
				_retour = uploadImageBon(path, urlUpload, nameFile, clefBon, clefSite);
				i++;
			}
		}
		return _retour;		
	} 
	
	/**
	 * Upload image to server
	 * @param imagesFiles
	 * @param urlUpload				Url
	 * @param fName					File name
	 * @param clef					Clef
	 * @param type					Type photo
	 */
	public String uploadImage(final String imagesFiles, String urlUpload, String fName, String clef, String type) throws Exception{

		// A null, empty or missing path sends nothing but still returns "0".
		if(imagesFiles != null && !imagesFiles.equals("")){
			Log.e("Ecodecheterie", "uploadImage - imagesFiles = " + imagesFiles);
			final File file = new File(imagesFiles);
			if( file.exists()){
				Log.e("Ecodecheterie", "uploadImage - urlUpload = " + urlUpload);
				Log.e("Ecodecheterie", "uploadImage - clef = " + clef);
				Log.e("Ecodecheterie", "uploadImage - clefType = " + type);
				
				// Convert to base64
				final String encodedFile = Base64.encodeBytes(FileUtils.readFileToByteArray(file));
				// The whole file is read into memory and encoded before queuing; the final copies
				// let the anonymous request read these values in getParams.
				final String fileName = fName;
				final String clefUpload = clef;
				final String clefType = type;	
				StringRequest postRequest = new StringRequest(Request.Method.POST, urlUpload,
						new Response.Listener<String>()
						{
							@Override
							public void onResponse(String response) {
								// Only a reply of exactly "0" removes the local file; any other
								// reply, or an error, keeps it on disk.
								if (response.equals("0")) {
									Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Suppression photos");
									Log.e("Ecodecheterie", "pathImages = " + imagesFiles);
									SessionUserUtils.deleteDir(new File(imagesFiles));
								}
							}
						}, 
						new Response.ErrorListener()
						{
						    @Override
						    public void onErrorResponse(VolleyError error) {
						    };
						}
				)
				{
				    @Override
				    protected Map<String, String> getParams()
				    {
				        Map<String, String>  params = new HashMap<String, String>();
				        params.put("file", encodedFile);
				        params.put("fileName", fileName);
				        params.put("clef", clefUpload);
				        params.put("clefType", clefType);

				        return params;
				    }
				};
				 
			    // The request runs later on the queue; this method does not wait for onResponse.
			    ECODechetterieApplication.getInstance().addToRequestQueue(postRequest, 20000);
			} 
		}
		return "0";
	}	
	
	public String uploadImageBon(final String imagesFiles, String urlUpload, 
			final String fName, final String clefBon, final int clefSite) throws FileNotFoundException {
		if(imagesFiles != null && !imagesFiles.equals("")){
			Log.e("Ecodecheterie", "imagesFiles = " + imagesFiles);
			List<ParamEcodechetterie> listParam = SessionUserUtils.getListParamEcodechetterie();
			for ( ParamEcodechetterie param : listParam ) {
				// The search stops at the first parameter whose trimmed, upper-cased name matches;
				// the flag is set only if that parameter is active.
				if ( param.getParam().trim().toUpperCase().equals("FACTBONIMMEDIAT") ) {
					if ( param.getActif() ) {
						factBonImmediat = true;
					}
					break;
				}
			}
	        FileInputStream fichierImage = new FileInputStream(imagesFiles);
	        // Unlike uploadImage, the image is decoded to a Bitmap and re-compressed as JPEG at
	        // quality 90 before encoding; a missing file throws FileNotFoundException at the
	        // stream opening above.
	        Bitmap bm = BitmapFactory.decodeStream(fichierImage);
	        try { fichierImage.close(); } catch (IOException e) { e.printStackTrace(); }
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); //bm is the bitmap object   
	        final String encodedFile = Base64.encodeBytes(baos.toByteArray());
			StringRequest postRequest = new StringRequest(Request.Method.POST, urlUpload,
					new Response.Listener<String>()
					{
						@Override
						public void onResponse(String retour) {
							// Any non-empty reply is stored in the shared field and the local file
							// is deleted; an empty reply or an error keeps the file.
							if ( retour.equals("") == false ) {
								UploadUtil.this.retour = retour;
								File fichier = new File(imagesFiles);
								if (fichier.exists()) {
									fichier.delete();
								}
							}
						}
					}, 
					new Response.ErrorListener()
					{
					    @Override
					    public void onErrorResponse(VolleyError error) {
					    }
					}
			)
			{
			    @Override
			    protected Map<String, String> getParams()
			    {
			        Map<String, String>  params = new HashMap<String, String>();
			        params.put("file", encodedFile);
			        params.put("fileName", fName);
			        params.put("clefBon", clefBon);
			        params.put("factBonImmediat", Boolean.toString(factBonImmediat));
					// clefSite is sent under the name clefUser.
					params.put("clefUser", String.valueOf(clefSite));

			        return params;
			    }
			};
			 
		    ECODechetterieApplication.getInstance().addToRequestQueue(postRequest, 5000);
		    // The request is still pending here: "0" says it was queued, as uploadImage answers.
		    return "0";
		} 
		// For an empty path nothing is sent, and the shared field is returned, which may hold an
		// earlier server reply.
		return retour;
	}		
}
