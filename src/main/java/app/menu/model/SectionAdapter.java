package app.menu.model;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned RecyclerView adapter: each section is shown as a header followed by its rows. The
 * sections are flattened into TreeNodes, a group node (depth 0) per section and an item node
 * (depth 1) per row, and every change to the sections rebuilds that flat list.
 */
public abstract class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;

    public List<? extends ChildItemsOwner> sectionList;

    public List<TreeNode> nodes = new ArrayList<>();

    /** Section index of each flattened node. */
    public List<Integer> nodeSections = new ArrayList<>();

    public SectionAdapter(List<? extends ChildItemsOwner> sections) {
        this.sectionList = sections;
        flatten();
    }

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int section, int row, Object item);

    public abstract void onBindSection(RecyclerView.ViewHolder holder, int section, ChildItemsOwner itemsOwner);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void flatten() {
        nodes.clear();
        nodeSections.clear();
        if (sectionList == null) {
            return;
        }
        for (int s = 0; s < sectionList.size(); s++) {
            ChildItemsOwner section = sectionList.get(s);
            nodes.add(new TreeNode(section, 0));
            nodeSections.add(s);
            List<Object> rows = section.getChildItems();
            for (int r = 0; r < rows.size(); r++) {
                nodes.add(new TreeNode(rows.get(r), 1, r));
                nodeSections.add(s);
            }
        }
    }

    public void setSections(List<? extends ChildItemsOwner> sections) {
        this.sectionList = sections;
        flatten();
        notifyDataSetChanged();
    }

    public void updateSections(List<? extends ChildItemsOwner> sections) {
        setSections(sections);
    }

    /** Shows section after the others; the caller adds it to its own sections list (then updateSections). */
    public void addSection(ChildItemsOwner section) {
        int index = sectionList == null ? 0 : sectionList.size();
        nodes.add(new TreeNode(section, 0));
        nodeSections.add(index);
        notifyDataSetChanged();
    }

    /** Appends item to the rows of section; depth is the node depth of a row. */
    @SuppressWarnings("unchecked")
    public void addRow(Object item, int section, int depth) {
        sectionList.get(section).getChildItems().add(item);
        flatten();
        notifyDataSetChanged();
    }

    public void removeRow(int section, int row) {
        sectionList.get(section).getChildItems().remove(row);
        flatten();
        notifyDataSetChanged();
    }

    public void removeSection(int section) {
        sectionList.remove(section);
        flatten();
        notifyDataSetChanged();
    }

    public void deleteRow(int section, int row) {
        removeRow(section, row);
    }

    public void deleteSection(int section) {
        removeSection(section);
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return nodes.get(position).isGroup ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_SECTION ? onCreateSectionViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TreeNode node = nodes.get(position);
        int section = nodeSections.get(position);
        if (node.isGroup) {
            onBindSection(holder, section, node.children);
        } else {
            onBindItem(holder, section, node.index, node.item);
        }
    }
}
