package app.zalletix.a15998.model.modelWork.productList;

public class GoodsTagModelWork {
}
