package app.zalletix.a15998.model.javabean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
