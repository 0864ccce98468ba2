/*
 * Returns one constant two-title list for the account-detail tabs on every call, with no request
 * made.
 */
package app.zalletix.a15998.view.member.accountdetail;

import java.util.Arrays;
import java.util.List;

public class AccountDetailTabModel implements NewAccountDetailMainContract.Model{

    private final static List<String> TAB_TITLES = Arrays.asList("消费", "充值与入账");

    @Override
    public List<String> getTabTitlesFormServer() {
        return TAB_TITLES;
    }

    @Override
    public void getDataError() {

    }
}
