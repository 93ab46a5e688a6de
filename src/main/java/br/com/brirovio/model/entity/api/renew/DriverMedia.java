/*
 * Holds seven string entries for a driver's media: document, document front, license, face,
 * vehicle document, criminal record and residence proof. Each has a plain getter and setter with
 * no validation or defaults, so an entry that was never set stays null.
 */
package br.com.brirovio.model.entity.api.renew;

import java.io.Serializable;

public class DriverMedia implements Serializable {
    /**
     * The field names use snake_case, and the accessor names keep those same spellings after the
     * get or set prefix, as in getDocument_front.
     */
    private String document;
    private String license;
    private String face;
    private String document_front;
    private String vehicle_document;
    private String criminal_record;
    private String residence_proof;


    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getDocument_front() {
        return document_front;
    }

    public void setDocument_front(String document_front) {
        this.document_front = document_front;
    }

    public String getVehicle_document() {
        return vehicle_document;
    }

    public void setVehicle_document(String vehicle_document) {
        this.vehicle_document = vehicle_document;
    }

    public String getCriminal_record() {
        return criminal_record;
    }

    public void setCriminal_record(String criminal_record) {
        this.criminal_record = criminal_record;
    }

    public String getResidence_proof() {
        return residence_proof;
    }

    public void setResidence_proof(String residence_proof) {
        this.residence_proof = residence_proof;
    }
}
