/*
 * Loads a three-level category list, builds a tree of CategoryMenuItem nodes from it, and keeps
 * one active selection that it reports as JSON to a listener. Selection state lives in two places,
 * the checked flag on each node and three lists holding the checked nodes per level, and
 * switchState, selectAll and reset keep the two in step. requestCategoryList stores the parsed
 * list and marks the menus dirty; createMenus rebuilds only when dirty; applySelected walks the
 * lists to emit tab changes and JSON. setCategoryView must be called first, because the load,
 * selection and reset paths call the view without a null check.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.a15998.model.javabean.productList.FirstCategoryBean;
import app.zalletix.a15998.model.javabean.productList.SecondCategoryBean;
import app.zalletix.a15998.model.javabean.productList.ThirdCategoryBean;
import app.zalletix.a15998.model.modelWork.productList.produceArea.category.CategoryBaseModel;
import app.zalletix.a15998.view.product.productArea.ICategoryView;
import app.zalletix.a15998.view.productList.brand.CategoryView;

import com.sylarix.androidframe.customView.TreeMenuItem;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenterImpl implements CategoryPresenter<FirstCategoryBean> {
    private static final String TAG = "CategoryPresenter";
    /**
     * Blocks overlapping requests. It is set before the request and cleared in both onSuccess and
     * onFinish.
     */
    private boolean loading;
    private List<FirstCategoryBean> firstLevelList;
    private List<TreeMenuItem> menus;
    /**
     * True when the menus field no longer matches firstLevelList, so createMenus must rebuild. A
     * rebuild creates fresh nodes whose checked flags are all false.
     */
    private boolean menusDirty;
    private CategoryView categoryView;
    private OnCategorySelectListener selectListener;
    private CategoryBaseModel categoryModel;

    /**
     * Checked nodes per level. Level 0 goes to selectedFirstLevel, level 1 to selectedSecondLevel,
     * and any other level to selectedThirdLevel. When all three lists are empty, nothing is
     * selected and the view shows select-all.
     */
    private List<TreeMenuItem> selectedFirstLevel = new ArrayList<>();
    private List<TreeMenuItem> selectedSecondLevel = new ArrayList<>();
    private List<TreeMenuItem> selectedThirdLevel = new ArrayList<>();

    /**
     * Optional second view. When set, it also receives the first-level list after each successful
     * load.
     */
    private ICategoryView categoryViewCallback;

    @Deprecated
    public CategoryPresenterImpl(){}

    public CategoryPresenterImpl(CategoryBaseModel categoryBaseModel) {
        this.categoryModel = categoryBaseModel;
    }

    public CategoryPresenterImpl(ICategoryView categoryView, CategoryBaseModel categoryBaseModel) {
        this.categoryViewCallback = categoryView;
        this.categoryModel = categoryBaseModel;
    }

    @Override
    public void requestCategoryList(Activity activity, int type, String pageIndex, int pageSize) {
        // A call made while a request is in flight is dropped, not queued, so its type and page
        // arguments are lost.
        if (loading) {
            //如果正在加载数据，暂时不刷新类目
            return;
        }
        loading = true;
        ApiRequestCallback callback = new ApiRequestCallback(activity) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // menusDirty is set before invalidateData, so a createMenus call made during the
                // redraw builds from the new list.
                loading = false;
                //reset menu status
                menusDirty = true;
                //加载到类目数据
                String firstLevelListStr = jsonResponse.getResultString("firstLevelList");
                firstLevelList = JsonUtil.getInstance().listFromJson(firstLevelListStr, FirstCategoryBean.class);
                categoryView.invalidateData();

                if(categoryViewCallback!=null) {
                    categoryViewCallback.setClassificationTab(firstLevelList);
                }
            }

            @Override
            public void onFinish(int statusFlag) {
                // Cleared here as well, so the flag is reset on any path where onSuccess does not
                // run.
                loading = false;
            }
        };
        // The model takes pageSize before pageIndex, the reverse of this method's parameter order.
        categoryModel.requestCategoryList(type, pageSize, pageIndex, callback);
    }

    @Override
    public List<FirstCategoryBean> getCategoryList() {
        return firstLevelList;
    }

    /**
     * Selection is read from the node's own checked flag only, so a node whose flag is clear
     * returns false whatever its parent's state.
     */
    @Override
    public boolean isSelected(CategoryMenuItem item) {
        if (item.isChecked()) {
            return item.isChecked();
        } else {
            CategoryMenuItem parent = (CategoryMenuItem) item.getParent();
            return false;
        }
    }

    /**
     * Deselecting unchecks the node and its whole subtree, takes it off its level's list, and lets
     * updateParentChecked split a checked parent; if all three lists end up empty, the view goes
     * back to select-all. Selecting first clears one earlier entry, searching the first-level
     * list, then the second, then the third, together with that entry's subtree. It then checks
     * only this node and lists it. The view is redrawn in both cases.
     */
    @Override
    public void switchState(CategoryMenuItem item) {
        int level = item.getLevel();
        if (isSelected(item)) {
            //if selected, cancel it and also child cancel
            item.setChecked(false);
            // Level 0 falls to the else branch, so each level is removed from the same list it is
            // added to below.
            if (level == 1) {
                selectedSecondLevel.remove(item);
            } else if (level == 2) {
                selectedThirdLevel.remove(item);
            } else {
                selectedFirstLevel.remove(item);
            }
            updateParentChecked(item, false);
            setChildrenChecked(item, false);
            // Example: with one second-level node as the only selection, deselecting it empties
            // all three lists, and the view shows select-all again.
            if((selectedFirstLevel.size()+selectedSecondLevel.size()+selectedThirdLevel.size())==0){
                categoryView.selectAll(true);
            }
        } else {
            if (item.isChecked()) {
                return;
            }
            // Select-all is turned off because a specific category is about to be chosen.
            categoryView.selectAll(false);
            //只能选中一个选择，所以其他已经选择的分类需要清除
            if (selectedFirstLevel.size() > 0) {
                // Only the first entry of the first non-empty list is cleared, together with its
                // checked descendants; any other entries stay checked.
                CategoryMenuItem firstLevelItem = (CategoryMenuItem) selectedFirstLevel.get(0);

                setChildrenChecked(firstLevelItem,false);
                firstLevelItem.setChecked(false);
                selectedFirstLevel.remove(firstLevelItem);
            }else if(selectedSecondLevel.size()>0){
                CategoryMenuItem selectedItem = (CategoryMenuItem) selectedSecondLevel.get(0);
                setChildrenChecked(selectedItem,false);
                selectedItem.setChecked(false);
                selectedSecondLevel.remove(selectedItem);
            }else if(selectedThirdLevel.size()>0){
                CategoryMenuItem selectedItem = (CategoryMenuItem) selectedThirdLevel.get(0);
                setChildrenChecked(selectedItem,false);
                selectedItem.setChecked(false);
                selectedThirdLevel.remove(selectedItem);
            }

            item.setChecked(true);
            if (level == 0) {
                selectedFirstLevel.add(item);
            } else if (level == 1) {
                selectedSecondLevel.add(item);
            } else {
                selectedThirdLevel.add(item);
            }
        }
        categoryView.invalidateData();
    }

    /**
     * Walks the subtree depth first and gives every descendant the same checked flag. It also
     * updates that descendant's level list: removed when check is false, added when true. Only
     * levels 1 and 2 are tracked, and removing a node that is not listed leaves its list
     * unchanged.
     */
    private void setChildrenChecked(CategoryMenuItem item, boolean check) {
        if (item.hasChildren()) {
            for (TreeMenuItem it : item.getChildren()) {
                CategoryMenuItem menuItem = (CategoryMenuItem) it;
                menuItem.setChecked(check);
                if(check){
                    int level = menuItem.getLevel();
                    if(level == 1){
                        selectedSecondLevel.add(menuItem);
                    }else if(level == 2){
                        selectedThirdLevel.add(menuItem);
                    }
                }else {
                    int level = menuItem.getLevel();
                    if(level == 1){
                        selectedSecondLevel.remove(menuItem);
                    }else if(level == 2){
                        selectedThirdLevel.remove(menuItem);
                    }
                }
                setChildrenChecked(menuItem, check);
            }
        }
    }

    /**
     * When unchecking, a checked parent is unchecked and taken off its list, and its other
     * children are checked and listed instead, so the selection narrows from the parent to the
     * remaining siblings. Example: a checked first-level node with unchecked children A, B and C;
     * deselecting B unchecks the parent and checks A and C.
     */
    private void updateParentChecked(CategoryMenuItem item, boolean checked) {
        CategoryMenuItem parent = (CategoryMenuItem) item.getParent();
        if (parent != null) {
            int level = parent.getLevel();
            if (checked) {
                //判断是否所有子都被选中了，是不是要将父一起选中
                if (!parent.isChecked()) {
                    boolean select = true;
                    for (TreeMenuItem it : parent.getChildren()) {
                        if (!((CategoryMenuItem) it).isChecked()) {
                            select = false;
                            break;
                        }
                    }
                    if (select) {
                        parent.setChecked(true);
                        if (level == 0) {
                            selectedFirstLevel.add(parent);
                        } else {
                            selectedSecondLevel.add(parent);
                        }
                        updateParentChecked(parent, checked);
                    }
                }
            } else {
                //如果父是被选中的，且需要将一级与二级处理下
                //一级，将父取消选择，并将其它的二级都选择
                if (isSelected(parent)) {
                    //将父取消选中
                    parent.setChecked(false);
                    if (level == 0) {
                        selectedFirstLevel.remove(parent);
                    } else if (level == 1) {
                        selectedSecondLevel.remove(parent);
                    }
                    for (TreeMenuItem it : parent.getChildren()) {
                        CategoryMenuItem menuItem = (CategoryMenuItem) it;
                        if (menuItem == item) {
                            //本身就需要将其自身取消掉，所以在此就不需要管了
                            continue;
                        }
                        if (!menuItem.isChecked()) {
                            menuItem.setChecked(true);
                            if (level == 0) {
                                selectedSecondLevel.add(menuItem);
                            } else {
                                selectedThirdLevel.add(menuItem);
                            }
                        } else {
                            // Stops at the first sibling that is already checked, leaving the
                            // later siblings and all ancestors unchanged.
                            return;
                        }
                    }
                    // Recurses, so a checked grandparent is split the same way, with this parent
                    // treated as the node being removed.
                    updateParentChecked(parent, checked);
                }
            }
        }
    }

    /**
     * Returns null until a list has loaded, the cached tree while menusDirty is false, and
     * otherwise a newly built tree that replaces the cache. Null first-level entries are skipped.
     * A first-level entry with a null or empty second-level list gets no children. Lower nodes get
     * their position among siblings as index, a parent link and the expandable flag; first-level
     * nodes get none of these. Example: a first-level bean with three second-level beans yields a
     * root whose children have indices 0, 1 and 2.
     */
    @Override
    public List<TreeMenuItem> createMenus() {
        List<TreeMenuItem> menus;
        if (firstLevelList == null) {
            menus = null;
        } else if (!menusDirty) {
            menus = this.menus;
        } else {
            menusDirty = false;
            menus = new ArrayList<>(firstLevelList.size());
            for (FirstCategoryBean first : firstLevelList) {
                if (first != null) {
                    CategoryMenuItem firstMenuItem = new CategoryMenuItem();
                    firstMenuItem.setData(first);
                    List<SecondCategoryBean> secondLevelList = first.getSecondLevelList();
                    menus.add(firstMenuItem);
                    if (secondLevelList != null && secondLevelList.size() != 0) {
                        List<TreeMenuItem> secondMenus = new ArrayList<>(secondLevelList.size());
                        for (int i = 0; i < secondLevelList.size(); i++) {
                            SecondCategoryBean second = secondLevelList.get(i);
                            CategoryMenuItem secondMenu = new CategoryMenuItem();
                            secondMenu.setIndex(i);
                            secondMenu.setData(second);
                            secondMenu.setParent(firstMenuItem);
                            secondMenu.setExpandable(true);
                            secondMenus.add(secondMenu);
                            List<ThirdCategoryBean> thirdLevelList = second.getThirdLevelList();
                            if (thirdLevelList != null && thirdLevelList.size() != 0) {
                                List<TreeMenuItem> thirdMenus = new ArrayList<>(thirdLevelList.size());
                                for (int j = 0; j < thirdLevelList.size(); j++) {
                                    ThirdCategoryBean third = thirdLevelList.get(j);
                                    CategoryMenuItem thirdMenu = new CategoryMenuItem();
                                    thirdMenu.setIndex(j);
                                    thirdMenu.setData(third);
                                    thirdMenu.setParent(secondMenu);
                                    thirdMenus.add(thirdMenu);
                                    thirdMenu.setExpandable(true);
                                }
                                secondMenu.setChildren(thirdMenus);
                            }
                        }
                        firstMenuItem.setChildren(secondMenus);
                    }
                }
            }
            this.menus = menus;
        }
        return menus;
    }

    /**
     * Replaces the selection lists with empty ones and marks the tree for rebuild, so the next
     * createMenus returns unchecked nodes. The view is then set to select-all and redrawn, and
     * applySelected reports the empty selection to the listener.
     */
    @Override
    public void reset() {
        menusDirty = true;
        selectedFirstLevel = new ArrayList<>();
        selectedSecondLevel = new ArrayList<>();
        selectedThirdLevel = new ArrayList<>();
        categoryView.selectAll(true);
        categoryView.invalidateData();
        applySelected();
    }

    /**
     * Does nothing without a listener. With nothing selected, it sends one tab change and one
     * CategoryInfo entry with all three ids 0. Otherwise it adds one entry per listed first-level
     * node, per second-level node with an unchecked parent, and per third-level node with an
     * unchecked parent and grandparent, writing the missing lower ids as 0. onTabChange is called
     * once for each entry. Example: one third-level node with ids 5, 12 and 40 under unchecked
     * parents gives one entry holding 5, 12 and 40.
     */
    @Override
    public void applySelected() {
        LogUtil.debug(TAG, "------apply selected------");
        if (selectListener != null) {
            if ((selectedFirstLevel.size() + selectedSecondLevel.size() + selectedThirdLevel.size()) == 0) {
                selectListener.onTabChange("0","","");
                selectListener.onSelect("{ \"CategoryInfo\": [{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\" }]}");
            } else {
                StringBuilder builder = new StringBuilder("{ \"CategoryInfo\": [");
                for (TreeMenuItem item : selectedFirstLevel) {
                    FirstCategoryBean firstCategoryBean = (FirstCategoryBean) item.getData();

                    selectListener.onTabChange(firstCategoryBean.getFirstLevelId(),"","");

                    builder.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }",
                            firstCategoryBean.getFirstLevelId(), "0", "0"));
                    builder.append(",");
                }
                for (TreeMenuItem item : selectedSecondLevel) {
                    CategoryMenuItem parentMenuItem = (CategoryMenuItem) item.getParent();
                    // A second-level node under a checked parent is skipped, because the parent's
                    // first-level entry is already written with 0 below it.
                    if (parentMenuItem != null && !parentMenuItem.isChecked()) {
                        FirstCategoryBean firstCategoryBean = (FirstCategoryBean) parentMenuItem.getData();
                        SecondCategoryBean secondCategoryBean = (SecondCategoryBean) item.getData();

                        // onTabChange gets the first level's id but the second level's name, not
                        // its id.
                        selectListener.onTabChange(firstCategoryBean.getFirstLevelId(),secondCategoryBean.getSecondLevelName(),"");

                        builder.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }",
                                firstCategoryBean.getFirstLevelId(), secondCategoryBean.getSecondLevelId(), "0"));
                        builder.append(",");
                    }
                }
                for (TreeMenuItem item : selectedThirdLevel) {
                    CategoryMenuItem secondLevel = (CategoryMenuItem) item.getParent();
                    CategoryMenuItem firstLevel = (CategoryMenuItem) secondLevel.getParent();

                    if(firstLevel != null && !firstLevel.isChecked() && secondLevel!=null && !secondLevel.isChecked()) {

                        FirstCategoryBean firstCategoryBean = (FirstCategoryBean) firstLevel.getData();
                        SecondCategoryBean secondCategoryBean = (SecondCategoryBean) secondLevel.getData();
                        ThirdCategoryBean thirdCategoryBean = (ThirdCategoryBean) item.getData();

                        selectListener.onTabChange(firstCategoryBean.getFirstLevelId(),secondCategoryBean.getSecondLevelName(),thirdCategoryBean.getThirdLevelName());

                        builder.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }",
                                firstCategoryBean.getFirstLevelId(), secondCategoryBean.getSecondLevelId(), thirdCategoryBean.getThirdLevelId()));
                        builder.append(",");
                    }
                }
                // Removes the comma left after the last entry, before the array is closed.
                builder.deleteCharAt(builder.length() - 1);
                builder.append("]}");
                LogUtil.debug(TAG, builder.toString());
                selectListener.onSelect(builder.toString());
            }
        }
    }

    @Override
    public void setCategoryView(CategoryView view) {
        this.categoryView = view;
    }

    @Override
    public void setOnCategorySelectListener(OnCategorySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Sets the view to select-all and unchecks the first entry found in the first-level,
     * second-level, then third-level list, together with its subtree, as switchState does before a
     * new selection. It does not call applySelected, so the listener is only told when that is
     * called separately.
     */
    @Override
    public void selectAll() {

        categoryView.selectAll(true);
        //只能选中一个选择，所以其他已经选择的分类需要清除
        if (selectedFirstLevel.size() > 0) {
            CategoryMenuItem firstLevelItem = (CategoryMenuItem) selectedFirstLevel.get(0);

            setChildrenChecked(firstLevelItem,false);

            firstLevelItem.setChecked(false);

            selectedFirstLevel.remove(firstLevelItem);
        }else if(selectedSecondLevel.size()>0){
            CategoryMenuItem selectedItem = (CategoryMenuItem) selectedSecondLevel.get(0);
            setChildrenChecked(selectedItem,false);

            selectedItem.setChecked(false);

            selectedSecondLevel.remove(selectedItem);
        }else if(selectedThirdLevel.size()>0){
            CategoryMenuItem selectedItem = (CategoryMenuItem) selectedThirdLevel.get(0);
            setChildrenChecked(selectedItem,false);

            selectedItem.setChecked(false);
            selectedThirdLevel.remove(selectedItem);
        }
        categoryView.invalidateData();

    }

}
