/*
 * Parses the JSON body of a post lookup and starts a download for each media URL it finds, through
 * the Instagram screen's static downloadVideo or downloadImage. It handles two body shapes: a
 * graphql shortcode_media object, or an items array of which only the first item is used. Either
 * shape can be a single media or a multi-media post. A video URL is taken whenever a node has one,
 * and its image otherwise. The progress view is hidden first, so it goes away whether parsing
 * succeeds or fails.
 */
package app.instagram.net;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostMediaListener implements Response.Listener {
    public final Instagram activity;

    public PostMediaListener(Instagram activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseBody = (String) response;
        Instagram instagram = this.activity;
        instagram.instaDownloadProgress.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // The presence of graphql decides the shape; any other body must have items or it
            // drops into the catch.
            if (jsonObject.has("graphql")) {
                JSONObject mediaInfo = jsonObject.getJSONObject("graphql").getJSONObject("shortcode_media");
                // A sidecar post lists its children under edges, each downloaded in order, so a
                // post with three children starts three downloads.
                if (mediaInfo.has("edge_sidecar_to_children")) {
                    JSONArray mediaList = mediaInfo.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                    for (int i = 0; i < mediaList.length(); i++) {
                        JSONObject mediaNode = mediaList.getJSONObject(i).getJSONObject("node");
                        if (mediaNode.has("video_url")) {
                            Instagram.downloadVideo(instagram, mediaNode.getString("video_url"));
                        } else {
                            Instagram.downloadImage(instagram, mediaNode.getString("display_url"));
                        }
                    }
                } else {
                    if (mediaInfo.has("video_url")) {
                        Instagram.downloadVideo(instagram, mediaInfo.getString("video_url"));
                    } else {
                        Instagram.downloadImage(instagram, mediaInfo.getString("display_url"));
                    }
                }
            } else {
                // Only items[0] is read; an empty array throws and shows the error toast.
                JSONArray items = jsonObject.getJSONArray("items");
                JSONObject item = items.getJSONObject(0);
                if (item.has("video_versions")) {
                    JSONArray videoVersions = item.getJSONArray("video_versions");
                    // The first entry of video_versions is downloaded; no sizes are compared.
                    String videoUrl = videoVersions.getJSONObject(0).getString("url");
                    Instagram.downloadVideo(instagram, videoUrl);
                } else if (item.has("carousel_media_count")) {
                    JSONArray carouselMedia = item.getJSONArray("carousel_media");
                    for (int j = 0; j < carouselMedia.length(); j++) {
                        JSONObject media = carouselMedia.getJSONObject(j);
                        if (media.has("video_versions")) {
                            JSONArray videoVers = media.getJSONArray("video_versions");
                            String videoPath = videoVers.getJSONObject(0).getString("url");
                            Instagram.downloadVideo(instagram, videoPath);
                        } else {
                            JSONObject imageVersions = media.getJSONObject("image_versions2");
                            JSONArray candidates = imageVersions.getJSONArray("candidates");
                            // candidates[0] is taken as the image URL, the same rule as for a
                            // single image below.
                            String imgPath = candidates.getJSONObject(0).getString("url");
                            Instagram.downloadImage(instagram, imgPath);
                        }
                    }
                } else {
                    // Neither video nor carousel, so the item is treated as a single image.
                    JSONObject imageVersions2 = item.getJSONObject("image_versions2");
                    JSONArray candidates2 = imageVersions2.getJSONArray("candidates");
                    String imgUrl2 = candidates2.getJSONObject(0).getString("url");
                    Instagram.downloadImage(instagram, imgUrl2);
                }
            }
        } catch (JSONException e) {
            // A missing key or malformed body stops parsing at that point and is reported.
            // Downloads already started for earlier entries keep going.
            Toast.makeText(instagram, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
