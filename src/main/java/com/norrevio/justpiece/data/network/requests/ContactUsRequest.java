/*
 * Carries the five fields of a contact message. They are set once in the constructor and, with no
 * getters, are read only by serialization.
 */
package com.norrevio.justpiece.data.network.requests;

public class ContactUsRequest {
    private String name;
    private String email;
    private String phone;
    private String subject;
    private String message;

    public ContactUsRequest(String name, String email, String phone, String subject, String message) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.subject = subject;
        this.message = message;
    }
}
