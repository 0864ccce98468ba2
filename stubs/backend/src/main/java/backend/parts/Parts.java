package backend.parts;

import backend.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Backend stand-in: the small helpers that every part uses.
 */
final class Parts {

    private Parts() {
    }

    /**
     * A field as text; "" when absent or null.
     */
    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The logged-in customer, or the CustomerId the call names when it carries no session.
     */
    static int customerId(Call call) {
        return call.session != null ? call.session.customerId : call.integer("CustomerId");
    }

    static JsonObject customer(Call call) {
        return call.store.find("customers", "customerId", String.valueOf(customerId(call)));
    }

    /**
     * The pay password the call sends (AccountBalancePwd), as the app digested it before it
     * DES-encrypted it to hex with the customer's id; "" when none or unreadable.
     */
    static String payPassword(Call call) {
        String hex = call.str("AccountBalancePwd");
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(String.valueOf(customerId(call)).getBytes(), 8), "DES"));
            return new String(cipher.doFinal(bytes));
        } catch (Exception e) {
            return "";
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The page PageIndex (from 1) of PageSize rows; all of them when the call names no PageSize.
     */
    static JsonArray page(Call call, Iterable<? extends JsonElement> rows) {
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        int pageSize = call.integer("PageSize") > 0 ? call.integer("PageSize") : all.size();
        int from = (Math.max(1, call.integer("PageIndex")) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
