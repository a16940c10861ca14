// Stand-in for the image-edit module: the filter strip (icon over name).
package lib.imageedit.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.model.FuncBean;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public OnFilterClickListener listener;
    private final List<FuncBean> list;

    public FilterAdapter(List<FuncBean> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout ll = new LinearLayout(parent.getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        int px = (int) (56 * parent.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(parent.getContext());
        ll.addView(icon, new LinearLayout.LayoutParams(px, px));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.WHITE);
        ll.addView(name);
        Holder holder = new Holder(ll, icon, name);
        ll.setOnClickListener(v -> listener.onClick(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FuncBean bean = list.get(position);
        holder.icon.setImageResource(bean.getIconRes());
        holder.name.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnFilterClickListener {
        void onClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(LinearLayout root, ImageView icon, TextView name) {
            super(root);
            this.icon = icon;
            this.name = name;
        }
    }
}
