/*
 * The payout form. The setters fill the title, payment name and the two hints, and must be called
 * before ShowDialog, which reads them when building the form; each defaults to "". ShowDialog
 * inflates dialog_request_form with both fields visible. Its confirm button trims both fields and
 * refuses empty ones with a toast, keeping the dialog open; otherwise it hands the request to
 * paymentSender and closes. CONSTANTS.a serves as the context, so it must be set first.
 */
package com.galvafen.oynakazan.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.a.picinApisi.paymentSender;

/**
 * The payout form: the account number and the holder's name. An empty field is refused; otherwise
 * the request goes to paymentSender, with the payment name as the bank/operator name.
 */
public class requestPayment {

    private String title = "", payment_name = "", hint_num = "", hint_ad_soyad = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setHint_num(String hint_num) {
        this.hint_num = hint_num;
    }

    public void setHint_ad_soyad(String hint_ad_soyad) {
        this.hint_ad_soyad = hint_ad_soyad;
    }

    public void ShowDialog() {
        View form = LayoutInflater.from(CONSTANTS.a).inflate(R.layout.dialog_request_form, null);
        final EditText num = (EditText) form.findViewById(R.id.request_num);
        final EditText ad_soyad = (EditText) form.findViewById(R.id.request_ad_soyad);
        num.setHint(hint_num);
        ad_soyad.setHint(hint_ad_soyad);

        SweetAlertDialog sweet = new SweetAlertDialog(CONSTANTS.a, SweetAlertDialog.NORMAL_TYPE);
        sweet.setTitleText(title)
                .setCustomView(form)
                .setConfirmText(CONSTANTS.a.getResources().getString(R.string.request_send))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Trimming means a field holding only spaces counts as empty.
                        String number = num.getText().toString().trim();
                        String name = ad_soyad.getText().toString().trim();
                        if (number.isEmpty() || name.isEmpty()) {
                            Toast.makeText(CONSTANTS.a, CONSTANTS.a.getResources().getString(R.string.request_field_empty), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The dialog closes right after the hand-off; any result of the request is
                        // left to paymentSender.
                        new paymentSender(payment_name, payment_name, number, name);
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                });
        // Back or the cancel button closes the dialog without sending anything.
        sweet.setCancelable(true);
        sweet.show();
    }
}
