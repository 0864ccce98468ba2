package backend.parts;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The marketing rules the stand-in keeps: taking coupons, the sign-in streak, points spent, event places. */
public class MarketingPartTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start(0);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static JsonObject post(String method, String params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.apiUrl()).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"method\":\"EasySupport." + method + "\",\"params\":" + params + ",\"token\":\"\"}").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
    }

    private static String code(String method, String params) throws Exception {
        return post(method, params).get("Code").getAsString();
    }

    private static JsonObject result(String method, String params) throws Exception {
        return new JsonParser().parse(post(method, params).get("Result").getAsString()).getAsJsonObject();
    }

    private static int points(int customerId) {
        return BackendServer.store().find("customers", "customerId", String.valueOf(customerId)).get("points").getAsInt();
    }

    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static void signedIn(int customerId, String date) {
        JsonObject record = new JsonObject();
        record.addProperty("customerId", customerId);
        record.addProperty("date", date);
        record.addProperty("points", 5);
        BackendServer.store().list("signIns").add(record);
    }

    private static void addCustomer(int customerId) {
        JsonObject other = new JsonObject();
        other.addProperty("customerId", customerId);
        other.addProperty("points", 0);
        BackendServer.store().list("customers").add(other);
    }

    @Test
    public void aWelfareCouponIsTakenOncePerCustomerWhileInTimeAndInStock() throws Exception {
        assertEquals("000", code("SubmitCoupon", "{\"CustomerId\":1001,\"CouponId\":3}"));
        assertEquals("001", code("SubmitCoupon", "{\"CustomerId\":1001,\"CouponId\":3}"));
        // Coupon 4 ended in 2024; coupon 1 is not a welfare coupon.
        assertEquals("003", code("SubmitCoupon", "{\"CustomerId\":1001,\"CouponId\":4}"));
        assertEquals("010", code("SubmitCoupon", "{\"CustomerId\":1001,\"CouponId\":1}"));
        addCustomer(1002);
        addCustomer(1003);
        assertEquals("000", code("SubmitCoupon", "{\"CustomerId\":1002,\"CouponId\":3}"));
        // Two in stock: the third customer finds none left.
        assertEquals("002", code("SubmitCoupon", "{\"CustomerId\":1003,\"CouponId\":3}"));

        JsonObject mine = result("GetCustomerCouponList", "{\"CustomerId\":1001,\"Type\":0,\"CouponType\":0}");
        assertEquals(1, mine.getAsJsonArray("availableCouponList").size());
        assertEquals(0, result("GetCustomerCouponList", "{\"CustomerId\":1001,\"Type\":1,\"CouponType\":0}")
                .getAsJsonArray("availableCouponList").size());
    }

    @Test
    public void theSignInStreakGrowsThePointsAndABreakStartsItAgain() throws Exception {
        signedIn(1001, daysAgo(1));
        signedIn(1001, daysAgo(2));
        signedIn(1001, daysAgo(4));
        int before = points(1001);
        JsonObject first = result("GetCustomerSignPointList", "{\"CustomerId\":1001}");
        assertEquals("1", first.get("isFirstSigned").getAsString());
        assertEquals("3", first.get("alreadyContinueSignDay").getAsString());
        assertEquals("7", first.get("signPointNum").getAsString());
        assertEquals("8", first.get("tomorrowSignPointNum").getAsString());
        assertEquals(before + 7, points(1001));
        // Opening the page again the same day signs nobody in twice.
        JsonObject again = result("GetCustomerSignPointList", "{\"CustomerId\":1001}");
        assertEquals("0", again.get("isFirstSigned").getAsString());
        assertEquals(before + 7, points(1001));

        addCustomer(1002);
        signedIn(1002, daysAgo(2));
        JsonObject broken = result("GetCustomerSignPointList", "{\"CustomerId\":1002}");
        assertEquals("1", broken.get("alreadyContinueSignDay").getAsString());
        assertEquals("5", broken.get("signPointNum").getAsString());
        assertEquals(10, MarketingPart.signPoints(30));
    }

    @Test
    public void anExchangeSpendsItsPointsOnlyWhenTheBalanceAndStockAllow() throws Exception {
        int before = points(1001);
        JsonObject coupon = result("SubmitPointExchane", "{\"CustomerId\":1001,\"ExchageId\":\"2\"}");
        assertEquals(String.valueOf(before - 300), coupon.get("availablePoint").getAsString());
        assertEquals(1, result("GetCustomerCouponList", "{\"CustomerId\":1001,\"Type\":0,\"CouponType\":0}")
                .getAsJsonArray("availableCouponList").size());
        assertEquals("000", code("SubmitPointExchane", "{\"CustomerId\":1001,\"ExchageId\":\"1\"}"));
        // 1200 - 300 - 500 leaves 400, short of another 500.
        assertEquals("001", code("SubmitPointExchane", "{\"CustomerId\":1001,\"ExchageId\":\"1\"}"));
        assertEquals(before - 800, points(1001));
        assertEquals(500, result("GetPointDetailList", "{\"CustomerId\":1001,\"PointType\":0}")
                .getAsJsonArray("pointDetailList").get(0).getAsJsonObject().get("pointNum").getAsInt());

        BackendServer.store().find("pointExchanges", "recordId", "1").addProperty("surplusNum", "0");
        BackendServer.store().find("customers", "customerId", "1001").addProperty("points", 5000);
        assertEquals("001", code("SubmitPointExchane", "{\"CustomerId\":1001,\"ExchageId\":\"1\"}"));
        assertEquals(5000, points(1001));
    }

    @Test
    public void sharingEarnsPointsOnceADayAndAnEventTakesEachCustomerOnceUntilFull() throws Exception {
        String share = "{\"CustomerId\":1001,\"PlatformId\":1,\"ShareTypeId\":\"100\",\"ShareType\":1}";
        assertEquals(MarketingPart.SHARE_POINTS, result("SubmitSendPointByShare", share).get("integralNum").getAsInt());
        assertEquals(0, result("SubmitSendPointByShare", share).get("integralNum").getAsInt());

        String signUp = "\"ActivityId\":\"1\",\"Name\":\"Ada\",\"Moblie\":\"13800000001\"}";
        assertEquals("000", code("SubmitBusinessActivitySignUp", "{\"CustomerId\":1001," + signUp));
        assertEquals("001", code("SubmitBusinessActivitySignUp", "{\"CustomerId\":1001," + signUp));
        assertEquals("000", code("SubmitBusinessActivitySignUp", "{\"CustomerId\":1002," + signUp));
        // Two places: the third customer is turned away, and the detail shows the event full.
        assertEquals("001", code("SubmitBusinessActivitySignUp", "{\"CustomerId\":1003," + signUp));
        assertEquals(0, result("GetBusinessActivityDetail", "{\"CustomerId\":1003,\"ActivityId\":\"1\"}").get("status").getAsInt());
    }
}
