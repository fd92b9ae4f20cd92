/*
 * A node is either a group holding a ChildItemsOwner or a leaf holding one item; groups get index
 * -1, leaves the index given.
 */
package app.menu.model;

public class TreeNode<S extends ChildItemsOwner<C>, C> {
  public boolean isGroup;

  public S children;

  public C item;
  public int depth;
  public int index;

  public TreeNode(S children, int depth) {
    this.children = children;
    this.depth = depth;
    this.index = -1;
    isGroup = true;
  }

  public TreeNode(C item, int depth, int index) {
    this.item = item;
    this.depth = depth;
    this.isGroup = false;
    this.index = index;
  }
}
