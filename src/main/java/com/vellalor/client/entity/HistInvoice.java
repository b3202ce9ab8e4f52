/*
 * Describes one past invoice request: who receives it, where it goes, its amount, its name and its
 * status. Every field is a String, so callers compare status and amount as text or parse them.
 */
package com.vellalor.client.entity;

/**
 * 开票记录
 */
public class HistInvoice {

    private String id;
    private String status;
    /**
     * The reciever spelling is part of the getter and setter names, so any name-based mapping of
     * this data must use it as written.
     */
    private String reciever_name;
    private String reciever_phone;
    private String reciever_address;
    /**
     * Text, not a number: parse it before arithmetic, since "9" sorts after "10" as a string.
     */
    private String invoice_amount;
    private String invoices_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReciever_name() {
        return reciever_name;
    }

    public void setReciever_name(String reciever_name) {
        this.reciever_name = reciever_name;
    }

    public String getReciever_phone() {
        return reciever_phone;
    }

    public void setReciever_phone(String reciever_phone) {
        this.reciever_phone = reciever_phone;
    }

    public String getReciever_address() {
        return reciever_address;
    }

    public void setReciever_address(String reciever_address) {
        this.reciever_address = reciever_address;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getInvoices_name() {
        return invoices_name;
    }

    public void setInvoices_name(String invoices_name) {
        this.invoices_name = invoices_name;
    }
}
