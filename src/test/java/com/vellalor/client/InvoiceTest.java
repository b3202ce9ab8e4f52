/*
 * Drives the invoice screens under Robolectric against the server reached through the inherited
 * post: requesting an invoice from the form, listing past requests, and opening one to view or
 * sign it. Before each test, the customer logs in through post, and the customer id and the login
 * reply are saved as values. The form reads its invoice limit from that saved reply. Helpers start
 * activities, type into the FORM fields by position, and click a view then idle the main looper so
 * the toast it caused can be read.
 */
package com.vellalor.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.activity.MyInvoiceActivity;
import com.vellalor.client.activity.MyInvoiceDetActivity;
import com.vellalor.client.activity.MyInvoiceHistActivity;
import com.vellalor.client.tools.FutileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.vellalor.client.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends ServerTestBase {
    /**
     * Field ids in the order that fill steps and form() address them. A step beginning with digit
     * d writes to FORM[d], so 0 is the title and 6 the postcode.
     */
    private static final int[] FORM = {myinvoice_title, myinvoice_taxpayerid, myinvoice_taxamount,
            myinvoice_receivename, myinvoice_receivephone, myinvoice_receiveaddress, myinvoice_receivenum};
    private String login;

    @Before
    public void login() throws Exception {
        // Kept in a field so requestRefusedKeepsLimit can save an edited copy in its place.
        login = post("getLogin", "account", "13800000001", "password", "123456");
        FutileUtils.saveValue(getApplication(), "customer_id", "1001");
        FutileUtils.saveValue(getApplication(), "json", login);
    }

    private int serverInvoices() throws Exception {
        // Counts the invoices array in the history reply. The tests expect 1 at the start and 2
        // after one accepted request.
        return JSON.parseObject(post("getInvoiceHistory", "c_id", "1001")).getJSONArray("invoices").size();
    }

    private static String click(Activity a, int id) {
        // The reset makes a click that shows no toast return null rather than an older toast's
        // text. Idling runs the work the click posted before the toast is read.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void toast(String t) throws Exception {
        // Used for replies that arrive after the idle in click, so it waits on the toast text
        // instead of reading it once.
        waitFor(() -> t.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String txt(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String txt(Activity a, int id) {
        return txt(a.getWindow().getDecorView(), id);
    }

    private static MyInvoiceActivity form(String... values) {
        MyInvoiceActivity a = start(MyInvoiceActivity.class, new Intent());
        // Only as many fields as there are values are set, in FORM order. form() leaves all fields
        // empty, and form("Co", "123") fills only the title and tax id.
        for (int i = 0; i < values.length; i++) ((TextView) a.findViewById(FORM[i])).setText(values[i]);
        return a;
    }

    private static MyInvoiceActivity good(String amount) {
        // A request that passes every check in requestChecks: a 15-digit tax id, an 11-digit phone
        // and a 6-digit postcode, with only the amount varying.
        return form("Co", "123456789012345", amount, "Wang", "13800000001", "Rd1", "113000");
    }

    private static MyInvoiceDetActivity det(String histdeta) {
        return start(MyInvoiceDetActivity.class, new Intent().putExtra("histdeta", histdeta));
    }

    private static void fill(Activity a, String[] steps, boolean toast) {
        for (String step : steps) {
            // Each step is "index,text,expected". The -1 limit keeps empty parts, so "2,1.234,"
            // still yields an empty third element.
            String[] c = step.split(",", -1);
            TextView e = a.findViewById(FORM[c[0].charAt(0) - '0']);
            e.setText(c[1]);
            // With toast set, the expected part is the toast after pressing OK. Otherwise it is
            // what the field keeps after setText. The step string is the failure message.
            assertEquals(step, c[2], toast ? click(a, myinvoice_ok) : e.getText().toString());
        }
    }

    @Test
    public void requestChecks() throws Exception {
        // Steps share one form, so each fixes the error that the previous toast named. A 16-digit
        // tax id is refused, while 15, 18 and 20 digits reach the amount check. An amount of 0
        // counts as missing, and 200.01 exceeds the 200 limit from the login reply. 12800000001
        // and a 12-digit number are refused, while 19900000001 passes. A postcode of 5 or 7 digits
        // is refused.
        fill(form(), new String[]{"0,,请输入发票抬头!", "0,Co,请输入发票税号!", "1,1234567890123456,输入正确的发票税号!", "1,123456789012345,请输入发票金额!",
                "1,123456789012345678,请输入发票金额!", "1,12345678901234567890,请输入发票金额!", "2,0,请输入发票金额!",
                "2,200.01,开票金额不足!", "2,200,请输入收件人姓名!", "3,Wang,请正确填写收件人电话!",
                "4,12800000001,请正确填写收件人电话!", "4,138000000012,请正确填写收件人电话!", "4,19900000001,请输入收件人地址!", "5,Rd1,请输入收件邮编!",
                "6,11300,收件邮编错误!", "6,1130001,收件邮编错误!"}, true);
        // No step passed validation, so the server still holds its one invoice.
        settle();
        assertEquals(1, serverInvoices());
    }

    @Test
    public void requestPassLowersLimit() throws Exception {
        // 150.01 taken from the 200 limit leaves 49.99, which is expected on screen, in the saved
        // reply and in fresh customer info from the server.
        MyInvoiceActivity a = good("150.01");
        click(a, myinvoice_ok);
        toast("申请成功,请等待审核");
        assertEquals("金额最高49.99元", txt(a, myinvoice_alltaxamount));
        assertEquals("49.99", JSON.parseObject(FutileUtils.getValue(a, "json")).getString("invoice_total"));
        assertEquals("49.99", JSON.parseObject(post("freshcustomerinfo", "c_id", "1001")).getString("invoice_total"));
        assertEquals(2, serverInvoices());
    }

    @Test
    public void requestRefusedKeepsLimit() throws Exception {
        // Raises only the saved limit to 500, so 300 passes the form check but the server refuses
        // it. The saved reply must then stay exactly as written.
        String json = login.replace(":\"200\"", ":\"500\"");
        FutileUtils.saveValue(getApplication(), "json", json);
        MyInvoiceActivity a = good("300");
        click(a, myinvoice_ok);
        toast("开票金额超出可开票额度");
        assertEquals("金额最高500元", txt(a, myinvoice_alltaxamount));
        assertEquals(json, FutileUtils.getValue(a, "json"));
    }

    @Test
    public void companyPersonSwitch() {
        // Only the title and tax id are filled, so once the tax id row is hidden the next missing
        // field is the amount.
        MyInvoiceActivity a = form("Co", "123");
        View row = a.findViewById(myinvoice_taxpayeridll);
        assertEquals(View.VISIBLE, row.getVisibility());
        click(a, myinvoice_person);
        assertEquals(View.GONE, row.getVisibility());
        assertEquals("", txt(a, myinvoice_taxpayerid));
        assertEquals("请输入发票金额!", click(a, myinvoice_ok));
        ((TextView) a.findViewById(myinvoice_taxpayerid)).setText("456");
        // The 456 typed before switching back is gone, so switching the type clears the tax id in
        // both directions.
        click(a, myinvoice_firm);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("", txt(a, myinvoice_taxpayerid));
    }

    private ListView list() throws Exception {
        // Adds a pending 30 request, so the list holds the server's existing invoice at row 0 and
        // this one at row 1.
        post("getCustomer_invoice", "c_id", "1001", "invoice_amount", "30", "invoices_name", "Co");
        ListView lv = start(MyInvoiceHistActivity.class, new Intent()).findViewById(myinvoicehist_list);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        return lv;
    }

    @Test
    public void history() throws Exception {
        ListView lv = list();
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("Co 30元 审核中", txt(row, myinvoicehist_item_name) + " "
                + txt(row, myinvoicehist_item_amount) + " " + txt(row, myinvoicehist_item_status));
        lv.performItemClick(row, 1, 1);
        // The item click starts the detail screen with that row's invoice as JSON in the histdeta
        // extra.
        Intent i = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(MyInvoiceDetActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3001", JSON.parseObject(i.getStringExtra("histdeta")).getString("id"));
    }

    @Test
    public void detailStatuses() {
        // Each pair is a status code and its label. Code 9 shows the same label as 3, and only
        // code 2 enables the sign button.
        for (String[] c : new String[][]{{"1", "审核中"}, {"2", "邮寄中"}, {"3", "已驳回"}, {"4", "已签收"}, {"9", "已驳回"}}) {
            MyInvoiceDetActivity d = det("{\"id\":\"1\",\"status\":\"" + c[0]
                    + "\",\"reciever_name\":\"W\",\"reciever_phone\":\"138\"}");
            assertEquals(c[1], txt(d, myinvoicedet_statue));
            assertEquals(c[0], c[0].equals("2"), d.findViewById(myinvoicedet_submit).isEnabled());
            assertEquals("W\t\t138", txt(d, myinvoicedet_recieve));
        }
    }

    @Test
    public void signing() throws Exception {
        ListView lv = list();
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent i = shadowOf(getApplication()).getNextStartedActivity();
        // Two screens for one invoice. Signing on the first changes the server, so the second,
        // still showing the mailing state, is refused and keeps its label and enabled button.
        MyInvoiceDetActivity d = start(MyInvoiceDetActivity.class, i), stale = start(MyInvoiceDetActivity.class, i);
        click(d, myinvoicedet_submit);
        toast("签收成功");
        assertEquals("已签收", txt(d, myinvoicedet_statue));
        assertFalse(d.findViewById(myinvoicedet_submit).isEnabled());
        // Building row 0 again shows the list's data also carries the signed status.
        assertEquals("已签收", txt(lv.getAdapter().getView(0, null, lv), myinvoicehist_item_status));
        click(stale, myinvoicedet_submit);
        toast("该发票不在邮寄中");
        assertEquals("邮寄中", txt(stale, myinvoicedet_statue));
        assertTrue(stale.findViewById(myinvoicedet_submit).isEnabled());
    }

    @Test
    public void detailWithoutInvoice() {
        // With no histdeta extra, or an empty JSON object, the detail screen finishes itself while
        // starting.
        assertTrue(start(MyInvoiceDetActivity.class, new Intent()).isFinishing());
        assertTrue(det("{}").isFinishing());
    }

    @Test
    public void requestInputFilters() {
        MyInvoiceActivity a = form();
        // Each step checks what the field keeps after setText, and a refused text leaves the field
        // empty. An amount with three decimals, a letter or two points is refused. The title takes
        // a Chinese character, a letter and a digit, but not a space. The address text 路1-2 is
        // refused. The name is cut to six characters and refuses a digit.
        fill(a, new String[]{"2,12.3,12.3", "2,1.234,", "2,1a,", "2,1.2.3,", "0,公A1,公A1", "0,公 A,", "5,路1-2,", "3,王Abcde,王Abcde",
                "3,王Abcdef,王Abcde", "3,王1,"}, false);
        EditText amount = a.findViewById(myinvoice_taxamount);
        amount.setText("12.3");
        // Key by key: 12.3 plus 4 gives 12.34, and a 5 is dropped as a third decimal. A 9 at the
        // front gives 912.34. A 7 at index 4, after the point, would make 912.734, so it is
        // dropped too.
        amount.append("4");
        amount.append("5");
        amount.getText().insert(0, "9");
        amount.getText().insert(4, "7");
        assertEquals("912.34", amount.getText().toString());
    }
}
