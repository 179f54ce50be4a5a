/*
 * Lists the method names that may commit while in read-only mode. Lookup compares a string with
 * each constant's stored name rather than the constant name, and returns the first match or null.
 */
package obvatia.dal;

import java.util.stream.Stream;

public enum MethodsAllowedToCommitInReadOnlyEnum {
    STORE_GRID_AND_RELATED_DATA("storeGridAndRelatedData"),
    UPDATE_LAST_USED_GRID_VIEW("updateLastUsedGridView"),
    REGISTER_FORM_NAME("registerFormName"),
    LOG_ACCESS_RIGHTS_VIOLATION("logAccessRightsViolation"),
    CREATE_REPORT_PARAMS("createReportParams"),
    STORE_CLIENT_INFO_WORKSTATION("storeClientInfoWorkstation"),
    /**
     * The stored string differs from the constant name, and only the string is matched.
     */
    UPDATE_WORKSTATION_SETTINGS("updateWorkstationMenuSettings"),
    WRITE_GENERAL_LOG_MESSAGE("writeGeneralLogMessage"),
    INNER_UPDATE_PRINT_DATE("innerUpdatePrintDate"),
    GET_WEB_USERS_UPDATE_CONVERTED_PASSWORD("getWebUsersAndUpdateConvertedPassword"),
    EXPORT_TO_CSV("exportToCSV"),
    SEND_INVOICE("sendInvoice"),
    SEND_ALL_INVOICES("sendAllInvoices"),
    INNER_FILL_TABLE("innerFillTable"),
    FILL_TABLE("fillTable"),
    CREATE_GRID_VIEW("createGridView"),
    STORE_GRID_VIEW("storeGridView"),
    DELETE_GRID_VIEW("deleteGridView"),
    CREATE_VIEW_FILTER("createViewFilter"),
    STORE_VIEW_FILTER("storeViewFilter"),
    DELETE_VIEW_FILTER("deleteViewFilter"),
    CREATE_PRINTER_QUEUE_RECORD("createPrinterQueueRecord"),
    /**
     * Stored as actionsAfterPrintLabelDirectly, with a plural that the constant name lacks; only
     * that exact string is allowed.
     */
    ACTION_AFTER_PRINT_LABEL_DIRECTLY("actionsAfterPrintLabelDirectly"),
    UPDATE_ROUTE_LIST_PRINTED_TO_YES("updateRouteListPrintedToYes"),
    UPDATE_ROUTE_SETTLEMENT_PRINTED_TO_YES("updateRouteSettlementPrintedToYes"),
    UPDATE_EMAIL_STATUS_FOR_PACKING_NOTE("updateEmailStatusForPackingNote"),
    /**
     * Stored as sendDeliveryNotesByMail, so a method named sendDeliveryNotesByEmail would not be
     * allowed.
     */
    SEND_DELIVERY_NOTES_BY_EMAIL("sendDeliveryNotesByMail"),
    UPDATE_EMAIL_CNTU_USAGE_REPORT_FOR_ROUTE_AND_ROUTE_CONTROL("updateEmailCNTUsageReportForRouteAndRouteControl"),
    INNER_UPDATE_EMAIL_STATUS_TO_SENT("innerUpdateEmailStatusToSent"),
    CHECK_LOGIN("checkLogin"),
    UNBLOCK_OTHER_USED_OBJECTS("unblockOtherUsedObjects"),
    LOGIN("login"),
    UPDATE_WORKSTATION_DATE_LAST_USED("updateWorkstationDateLastUsed"),
    UPDATE_SYSTEM_USER_LOGOUT_TIMESTAMP("updateSystemUserLogoutTimestamp"),
    UPDATE_SYSTEM_USER_ON_LOGOUT("updateSystemUserOnLogOut"),
    STORE_USERS("storeUsers"),
    SAVE_SETTINGS_PREFERENCES_FOR_USER("saveSettingsPreferencesForUser"),
    SAVE_SYSTEM_USER_WEB_GRID_SETTINGS("saveSystemUserWebGridSettings"),
    UPDATE_WORK_ORDER_PRINTED("updateWorkOrderPrinted");

    /**
     * Set from a literal by every constant, so it is never null.
     */
    private String methodName;

    MethodsAllowedToCommitInReadOnlyEnum(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Scans every constant on each call using case-sensitive equals. For example, "fillTable"
     * returns FILL_TABLE, while "FILL_TABLE" or "filltable" return null. A null argument also
     * returns null, because equals(null) is false.
     */
    public static MethodsAllowedToCommitInReadOnlyEnum getMethodName(String methodName) {
        return Stream.of(MethodsAllowedToCommitInReadOnlyEnum.values())
                .filter(m -> m.methodName.equals(methodName))
                .findFirst()
                .orElse(null);
    }

    /**
     * True only when the exact string appears among the stored names.
     */
    public static boolean isMethodAllowedToCommitInReadOnlyMode(String methodName) {
        return getMethodName(methodName) != null;
    }
}
