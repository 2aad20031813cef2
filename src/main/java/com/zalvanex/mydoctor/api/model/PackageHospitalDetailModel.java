package com.zalvanex.mydoctor.api.model;

/**
 * Gson model for one package's details: the same fields and keys as a row of the package list.
 */
public class PackageHospitalDetailModel extends PackageHospitalListModel {
}
