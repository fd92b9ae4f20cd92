/*
 * Supplies child items; TreeNode group nodes hold such an owner.
 */
package app.menu.model;

import java.util.List;

public interface ChildItemsOwner<C> {
  List<C> getChildItems();
}
