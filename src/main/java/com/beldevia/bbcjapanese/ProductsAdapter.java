/*
 * Keeps one mixed list of products, native ads and any other items, such as Loaditem, and shows
 * each in a RecyclerView row whose layout depends on the item's runtime class. getItemViewType
 * turns each item's class into a type code. onCreateViewHolder turns that code into an inflated
 * layout and holder, and onBindViewHolder casts the item back to fill the row. The set methods
 * append to the list rather than replace it, and every change calls notifyDataSetChanged, so all
 * rows are rebound. Call remall first to start from an empty list.
 */
package com.beldevia.bbcjapanese;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These type codes link the three adapter callbacks: getItemViewType produces them and the
     * create and bind callbacks switch on them.
     */
    private static final int TYPE_AD = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_LOAD = 2;

    private Context mCtx;
    View view;
    Context context;

    /**
     * Typed as Object so that products, ads and load items share one sequence, and the list order
     * is the on-screen row order.
     */
    private List<Object> data = new ArrayList<>();

    public ProductsAdapter(Context mCtx) {

        this.mCtx = mCtx;

    }

    // clear all the items
    public void remall() {
        // Removing the list's own contents from itself empties it, the same result as clear().
        data.removeAll(data);
        notifyDataSetChanged();
    }

    // remove the item at the given position
    public void remove(int i) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException, and the whole list is
        // refreshed rather than only the removed row.
        data.remove(i);
        notifyDataSetChanged();
    }

    public void setData(List<Product> data) {

        // Appends after any existing items, so calling this twice without remall shows every
        // product twice.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setAds(List<UnifiedNativeAd> ads) {
        this.data.addAll(ads);
        notifyDataSetChanged();
    }

    public void setLoad(List<Loaditem> listloaditem) {
        this.data.addAll(listloaditem);
        notifyDataSetChanged();
    }

    // insert an ad after every interval products while ads remain
    public void setmulti(List<Product> listproduct, List<UnifiedNativeAd> ads, Integer interval) {
        // j counts the ads placed so far. Example: 7 products, interval 3, 5 ads gives P P P A P
        // P P A P, and 3 ads go unused. An interval of 0 throws ArithmeticException.
        int j = 0;
        for (int i =0; i < listproduct.size(); i++) {
            data.add(listproduct.get(i));
            // A null interval throws NullPointerException when it is unboxed here, before any ad
            // is placed.
            if (((i + 1) % interval.intValue() == 0 && j < ads.size())) {
                this.data.add(ads.get(j));
                j++;
            }
        }
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                View view;
                switch (viewType) {
                    case TYPE_AD:

                        view = LayoutInflater.from(mCtx).inflate(R.layout.ad_template_small, parent, false);

                        return new AdTemplateViewHolder(view);

                    case TYPE_NORMAL:

                        // The product row layout is read from MainActivity.prdtlst each time a
                        // holder is inflated, so changing that field only affects rows created
                        // afterwards.
                        view = LayoutInflater.from(mCtx).inflate(MainActivity.prdtlst, parent, false);

                        return new ProductViewHolder(view);

                    case TYPE_LOAD:

                        view = LayoutInflater.from(mCtx).inflate(R.layout.product_load, parent, false);

                        // Load rows reuse ProductViewHolder, but onBindViewHolder binds nothing
                        // for this type, so the row shows the layout exactly as inflated.
                        return new ProductViewHolder(view);

                    default:
                        view = LayoutInflater.from(mCtx).inflate(MainActivity.prdtlst, parent, false);

                        return new ProductViewHolder(view);
                }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same item, so the casts below match the holder that
        // onCreateViewHolder built for this type.
        int viewtype = getItemViewType(position);
        if (viewtype == TYPE_AD) {
            AdTemplateViewHolder adHolder = (AdTemplateViewHolder) holder;
            UnifiedNativeAd ad = (UnifiedNativeAd) data.get(position);
            adHolder.setUnifiedNativeAd(ad);
        } else if (viewtype == TYPE_NORMAL) {

            Product product = (Product) data.get(position);
            ProductViewHolder newHolder = (ProductViewHolder) holder;
            // The image URL is built from MainActivity.lastcharVal plus the product's image and
            // id. Nothing is written to Glide's disk cache, and R.drawable.news is shown if
            // loading fails.
            Glide.with(mCtx).load("https://media" + MainActivity.lastcharVal + ".example/jbnews/pics/" + product.getImage() + "/" + product.getId().toString() + ".jpg")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.news)
                    .into(newHolder.imageView);
            newHolder.textViewID.setText(product.getId().toString());
            newHolder.textViewTitle.setText(product.getTitle());
            // A switch on a String throws NullPointerException if getSrc() returns null. Any value
            // other than the two listed gets the default label on a black background.
            switch (product.getSrc()) {
                case "features":
                    newHolder.textViewSrc.setText("機能と分析");
                    newHolder.textViewSrc.setBackgroundResource(R.color.colorPrimary);
                    break;
                case "video":
                    newHolder.textViewSrc.setText("ビデオ");
                    newHolder.textViewSrc.setBackgroundResource(R.color.vo);
                    break;
                default:
                    newHolder.textViewSrc.setText("その他");
                    newHolder.textViewSrc.setBackgroundResource(R.color.black);
                    break;
            }
            newHolder.textViewDate.setText(product.getDate());
            newHolder.textViewPicSrc.setText(product.getImage());

        }
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither a Product nor a UnifiedNativeAd, such as a Loaditem, falls
        // through to TYPE_LOAD.
        if (data.get(position) instanceof Product) {
            return TYPE_NORMAL;
        } else if (data.get(position) instanceof UnifiedNativeAd) {
            return TYPE_AD;
        }

        return TYPE_LOAD;
    }

}
