/*
 * Lists Fruit items as rows with a name and a rotating preview image, driving a player shared with
 * the owning screen. Tapping a row sets that item's URL on the player, starts it, records the row
 * as current and rebinds all rows so only the current one hides its start icon.
 */
package com.example.haodichess.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.haodichess.ChessModel.Fruit;
import com.example.haodichess.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class FruitAdapter extends RecyclerView.Adapter<FruitAdapter.ViewHolder> {
    private List<Fruit> mFruitList;
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView,imageViewPre;
        TextView fruitName;
        public ViewHolder(View view){
            super(view);
            fruitName = view.findViewById(R.id.fruitname);
            imageView = view.findViewById(R.id.fruitimage);
            imageViewPre = view.findViewById(R.id.fruitpre);

        }

    }
    /**
     * Index of the row treated as playing; it starts at 0, so the first row is marked as current
     * before any tap.
     */
    private int pos = 0;
    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    public FruitAdapter(List<Fruit> mFruitList,StandardGSYVideoPlayer standardGSYVideoPlayer){
    this.mFruitList=mFruitList;
    this.standardGSYVideoPlayer=standardGSYVideoPlayer;
  }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ossvideo_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Fruit fruit = mFruitList.get(position);
        holder.fruitName.setText(fruit.getName());
        // Preview images cycle every four rows, e.g. position 5 gives 5 % 4 = 1 and image o1,
        // position 6 gives 2 and image o3.
        switch (position%4){
            case 0:holder.imageViewPre.setImageResource(R.mipmap.o0);break;
            case 1:holder.imageViewPre.setImageResource(R.mipmap.o1);break;
            case 2:holder.imageViewPre.setImageResource(R.mipmap.o3);break;
            default:holder.imageViewPre.setImageResource(R.mipmap.o4);break;
        }
        // Both branches set visibility and image because recycled holders keep whatever the
        // previous row set.
        if(position==pos){
            holder.imageView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.pause);
        }else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.mipmap.start);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  String url=fruit.getUrl();

                  standardGSYVideoPlayer.setUp(url, true, null);
                  standardGSYVideoPlayer.startPlayLogic();
                  pos = position;
                  // A full refresh is needed because the previously current row, wherever it is,
                  // must show its start icon again.
                  notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }
}
