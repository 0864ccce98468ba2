/*
 * Flags which collection lists should reload: dynamic posts, goods and brands, with one boolean
 * each. All three are false on a new instance until they are set.
 */
package app.zalletix.a15998.model.javabean.customer;

public class EventRefreshBean {

   /**
    * Each flag is independent, so one instance can request any combination of refreshes.
    */
   private boolean refreshDynamicCollection;//刷新动态收藏
   private boolean refreshGoodsCollection;//刷新商品收藏
   private boolean refreshBrandCollection;//刷新品牌收藏

   public boolean isRefreshDynamicCollection() {
      return refreshDynamicCollection;
   }

   public void setRefreshDynamicCollection(boolean refreshDynamicCollection) {
      this.refreshDynamicCollection = refreshDynamicCollection;
   }

   public boolean isRefreshGoodsCollection() {
      return refreshGoodsCollection;
   }

   public void setRefreshGoodsCollection(boolean refreshGoodsCollection) {
      this.refreshGoodsCollection = refreshGoodsCollection;
   }

   public boolean isRefreshBrandCollection() {
      return refreshBrandCollection;
   }

   public void setRefreshBrandCollection(boolean refreshBrandCollection) {
      this.refreshBrandCollection = refreshBrandCollection;
   }
}
