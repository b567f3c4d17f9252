/*
 * Binds an OssVideosActivity's video player and list fields to the views with ids video_player and
 * list, and unbind sets both fields back to null. The one-argument constructor searches the
 * activity's whole decor view, so both ids must be in the content the activity has set.
 */
package com.example.haodichess.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.haodichess.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OssVideosActivity_ViewBinding implements Unbinder {
  private OssVideosActivity target;

  public OssVideosActivity_ViewBinding(OssVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OssVideosActivity_ViewBinding(OssVideosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with this field description when the id is absent, so a layout
    // that lacks video_player or list fails here at bind time.
    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OssVideosActivity target = this.target;
    // Only one unbind is allowed per binding, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standardGSYVideoPlayer = null;
    target.recyclerView = null;
  }
}
