/*
 * Shows purchasable products as selectable cards in a RecyclerView and tracks the one picked.
 * setProducts installs the list and redraws. onBindViewHolder paints each row's background from
 * the product's checked flag and fills in its feature text and price. A tap clears every checked
 * flag, checks the tapped product, stores it as the selection and redraws, so after a tap exactly
 * one product is checked.
 */
package com.mirivel.ojajd.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirivel.ojajd.net.net.Linq;
import com.mirivel.ojajd.net.net.common.vo.ProductVO;
import com.sjdxujy.zhaorenbao.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductVO> products;
    /**
     * Returned by getSelected and set by a tap or by setSelected. setSelected does not change any
     * checked flag, and setProducts leaves this value as it is.
     */
    private ProductVO selected;
    private Context context;


    public interface Callback{

    }

    public ProductAdapter(Context context,Callback callback){
        this.context = context;

    }

    private void clearChecked(){
        if(products == null){
            return;
        }
        for(ProductVO item : products){
            item.setChecked(false);
        }
    }

   /**
    * Builds one line per feature and joins the lines with newlines. An amount limit adds the
    * amount description plus a count suffix, and an expiry limit adds the length and the unit
    * description. A feature with neither limit gets the permanent-membership label. For example, a
    * feature limited to amount "3" and length 30 gives "3次30" followed by the unit text.
    */
   private String formatFeatures(ProductVO productVO){
       return  Linq.of(productVO.getProductFeatures()).map(item->{
           StringBuilder builder  = new StringBuilder();
           if(item.isLimitAmount()){
               builder.append(item.getAmountDesc()+"次");
           }
           if(item.isLimitExpireTime()){
               builder.append(item.getExpireLength()+item.getExpireUnit().getDesc());
           }
           if(! item.isLimitAmount() && !item.isLimitExpireTime()){
               builder.append("永久会员");
           }
           return builder.toString();
       }).join("\n");
   }

    public ProductVO getSelected(){
       return selected;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View rootView ;
        private TextView timeView;
        private TextView moneyView;
        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.itemRoot);
            timeView = view.findViewById(R.id.tvTime);
            moneyView = view.findViewById(R.id.tvMoney);
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View view) {
            clearChecked();
            // getAdapterPosition gives the row's current position, so the product is read from the
            // live list.
            selected = products.get(getAdapterPosition());
            selected.setChecked(true);
            // A full refresh is used because both the previously checked row and the new one must
            // redraw their background.
            notifyDataSetChanged();
        }

    }
    public ProductAdapter setSelected(ProductVO selected) {
        this.selected = selected;
        return this;
    }

    public ProductAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductVO product = products.get(position);
        viewHolder.rootView.setBackgroundResource(product.isChecked()? R.drawable.oval_pay_selected: R.drawable.oval_pay_default);
        viewHolder.timeView.setText(formatFeatures(product));
        // Drops trailing zeros, so a price of 19.90 shows as "19.9" and 100.00 as "100".
        viewHolder.moneyView.setText(product.getPrice().stripTrailingZeros().toPlainString());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product,parent,false);
        return new ViewHolder(view);
    }
}
