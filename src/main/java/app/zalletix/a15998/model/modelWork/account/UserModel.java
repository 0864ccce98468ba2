package app.zalletix.a15998.model.modelWork.account;

public class UserModel {
}
