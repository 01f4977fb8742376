/*
 * Finds a row's views by id. Clicking a product row opens a ThirdFragment for that article on top
 * of the list, and Back removes it again.
 */
package com.beldevia.bbcjapanese;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class ProductViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView textViewID, textViewTitle, textViewSrc, textViewDate, textViewPicSrc;

    public ProductViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        textViewID = itemView.findViewById(R.id.textViewID);
        textViewTitle = itemView.findViewById(R.id.textViewTitle);
        textViewSrc = itemView.findViewById(R.id.textViewSrc);
        textViewDate = itemView.findViewById(R.id.textViewDate);
        textViewPicSrc = itemView.findViewById(R.id.textViewPicSrc);
        // opens the article; a load row has none of these views
        if (textViewID != null) itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // Reads what the row shows at click time, so the id and sen arguments follow whatever
            // the adapter last bound.
            args.putString("id", textViewID.getText().toString());
            args.putString("sen", textViewPicSrc.getText().toString());
            // Using add rather than replace keeps the list's fragment in place underneath, and
            // addToBackStack lets Back undo the add.
            ThirdFragment article = new ThirdFragment();
            article.setArguments(args);
            ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, article).addToBackStack(null).commit();
        });
    }
}
