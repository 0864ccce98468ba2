/*
 * Implemented by the address-book activity, which passes itself to its item adapter to receive the
 * selected count.
 */
package app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage;

/**
 * Tells the address list screen how many addresses are selected in edit mode.
 */
interface SelectedCountCallback {

    void getCurSelectedCount(int count);
}
