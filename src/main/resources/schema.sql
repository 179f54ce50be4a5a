SET DATABASE SQL SYNTAX ORA TRUE;
create table DATABASESETTING (DATABASESETTING_ID bigint primary key, COMPANYSHORTNAME varchar(20), REFERENCEWEEK int, REFERENCEYEAR int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PLANT (PLANT_ID bigint primary key, DESCRIPTION varchar(60), CODE varchar(20), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table BUSINESSUNIT (BUSINESSUNIT_ID bigint primary key, PLANT_ID bigint, DESCRIPTION varchar(60), CODE varchar(20), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table SYSUSERPROFILE (SYSUSERPROFILE_ID bigint primary key, NAME varchar(60), LANGUAGE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKSTATION (WORKSTATION_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), BUSINESSUNIT_ID bigint, PLANTDEPARTMENT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);

insert into DATABASESETTING (DATABASESETTING_ID, COMPANYSHORTNAME, REFERENCEWEEK, REFERENCEYEAR, SYSTEMUSER_ID, TIMESTAMP) values (1, 'OBV', 1, 2024, 1, current_timestamp);
insert into PLANT (PLANT_ID, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP) values (1, 'Plant', 1, current_timestamp);
insert into BUSINESSUNIT (BUSINESSUNIT_ID, PLANT_ID, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP) values (1, 1, 'Business unit', 1, current_timestamp);
insert into SYSUSERPROFILE (SYSUSERPROFILE_ID, NAME, LANGUAGE_ID, SYSTEMUSER_ID, TIMESTAMP) values (1, 'SYSTEM', 1, 1, current_timestamp);
insert into WORKSTATION (WORKSTATION_ID, CODE, DESCRIPTION, BUSINESSUNIT_ID, SYSTEMUSER_ID, TIMESTAMP) values (1, 'WS1', 'Workstation 1', 1, 1, current_timestamp);

-- production queues
create table PRODUCTIONQUEUE (PRODUCTIONQUEUE_ID bigint primary key, WORKSTATION_ID bigint, CUSTOMER_ID bigint, PROCESSSTATUS int, CREATIONTIMESTAMP timestamp, CREATIONUSER_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_PRODUCTIONQUEUE start with 10000;
-- API gateway reads
create table CUSTOMER (CUSTOMER_ID bigint primary key, CUSTOMERNUMBER bigint, NAME varchar(60), SEARCHNAME varchar(60), ACTIVE char(1), INACTIVATIONDATE timestamp, OWNEDCONTAINER char(1), VISITADDRESS_ID bigint, CONSIGNMENTNOTELEVEL int, DEBTOR_ID bigint, MASTERACCOUNT_ID bigint, DEFAULTBUSINESSUNIT_ID bigint, PROCESSBUSINESSUNIT_ID bigint, INVOICEBUSINESSUNIT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ADDRESS (ADDRESS_ID bigint primary key, CITY varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONTACTPERSON (CONTACTPERSON_ID bigint primary key, CUSTOMER_ID bigint, NAME varchar(60), PHONE varchar(30), EMAIL varchar(100), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DELIVERYPOINT (DELIVERYPOINT_ID bigint primary key, CUSTOMER_ID bigint, CODE varchar(20), DESCRIPTION varchar(60), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ROUTE (ROUTE_ID bigint primary key, ROUTENUMBER int, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ROUTESTOP (ROUTESTOP_ID bigint primary key, ROUTE_ID bigint, STOPNUMBER int, CUSTOMER_ID bigint, DELIVERYPOINT_ID bigint, DEPARTMENT_ID bigint, DISTRIBUTIONPOINT_ID bigint, DAYNUMBER int, INOUT int, DELIVERYSCHEME_ID bigint, ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ROUTECONTROL (ROUTECONTROL_ID bigint primary key, ROUTE_ID bigint, PLANT_ID bigint, DRIVINGDATE timestamp, PACKINGCOMPLETED char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ROUTECONTROLSTOP (ROUTECONTROLSTOP_ID bigint primary key, ROUTECONTROL_ID bigint, ROUTESTOP_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table RESTRESOURCEUSER (RESTRESOURCEUSER_ID bigint primary key, USERNAME varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
-- packing notes, their lines and containers, correction notes
create table STATUS (STATUS_ID bigint primary key, STATUSTYPE varchar(10), CODE varchar(10), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PACKINGNOTE (PACKINGNOTE_ID bigint primary key, NOTENUMBER bigint, CUSTOMER_ID bigint, DEPARTMENT_ID bigint, DISTRIBUTIONPOINT_ID bigint, DELIVERYDATE timestamp, STATUS_ID bigint, PARKED char(1), INPROCESSATWORKSTATION_ID bigint, REFERENCENUMBER varchar(40), CORRECTEDPACKINGNOTE_ID bigint, PLANNEDOUTROUTE_ID bigint, PLANNEDOUTSTOP_ID bigint, PLANNEDOUTROUTESTOPNUMBER int, PLANNEDOUTROUTECONTROL_ID bigint, PLANNEDOUTDATE timestamp, REGULARDELIVERYDAY char(1), PLANT_ID bigint, CONSIGNMENTNOTE_ID bigint, INVOICE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PACKINGNOTELINE (PACKINGNOTELINE_ID bigint primary key, PACKINGNOTE_ID bigint, PRODUCT_ID bigint, QUANTITY int, DELIVEREDQUANTITY int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PACKINGNOTECONTAINER (PACKINGNOTECONTAINER_ID bigint primary key, PACKINGNOTE_ID bigint, CONTAINER_ID bigint, WEIGHT numeric(12,3), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONSIGNMENTNOTE (CONSIGNMENTNOTE_ID bigint primary key, NOTENUMBER bigint, CUSTOMER_ID bigint, DELIVERYDATE timestamp, REFERENCENUMBER varchar(40), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRODUCT (PRODUCT_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), PRODUCTGROUP_ID bigint, COMPRESSEDIMAGE_ID bigint, THEORETICALWEIGHT numeric(12,3), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CUSTOMERPRODUCT (CUSTOMERPRODUCT_ID bigint primary key, CUSTOMER_ID bigint, DISTRIBUTIONPOINT_ID bigint, PRODUCT_ID bigint, VALIDFROM timestamp, VALIDTO timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DEPARTMENT (DEPARTMENT_ID bigint primary key, DEPARTMENTNUMBER int, CUSTOMER_ID bigint, DESCRIPTION varchar(60), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_PACKINGNOTE start with 10000;
create sequence SEQ_PACKINGNOTENUMBER start with 10000;
create sequence SEQ_PACKINGNOTELINE start with 10000;
create sequence SEQ_PACKINGNOTECONTAINER start with 10000;
create sequence SEQ_CONSIGNMENTNOTE start with 10000;
create sequence SEQ_CONSIGNMENTNOTENUMBER start with 10000;
insert into STATUS (STATUS_ID, STATUSTYPE, CODE, SYSTEMUSER_ID, TIMESTAMP) values (510, 'PN', '10', 1, current_timestamp), (530, 'PN', '30', 1, current_timestamp),
 (540, 'PN', '40', 1, current_timestamp);
-- workstations, business units and reference data
create sequence SEQ_WORKSTATION start with 10000;
create table USERGROUPBUSINESSUNIT (USERGROUPBUSINESSUNIT_ID bigint primary key, USERGROUP_ID bigint, BUSINESSUNIT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table SYSTEMSETTING (SYSTEMSETTING_ID bigint primary key, PLANT_ID bigint, CODE varchar(60), SETTINGVALUE varchar(255), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table LANGUAGE (LANGUAGE_ID bigint primary key, CODE varchar(10), DESCRIPTION varchar(60), USEFORSYSTEMUSER char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table UNIQUEIDCONFIGURATION (UNIQUEIDCONFIGURATION_ID bigint primary key, PACKAGETYPE int, BUSINESSUNIT_ID bigint, PREFIX varchar(20), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table UHFTAGFILTER (UHFTAGFILTER_ID bigint primary key, TAGFILTER varchar(60), CONTAINERTAG char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKSTATIONUHFREADER (WORKSTATIONUHFREADER_ID bigint primary key, WORKSTATION_ID bigint, MULTIREAD char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table INSTALLEDMODULE (INSTALLEDMODULE_ID bigint primary key, MODULECODE varchar(30), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONTAINERTYPE (CONTAINERTYPE_ID bigint primary key, CODE varchar(20), ACTIVE char(1), DEFAULTTAREWEIGHT numeric(12,3), MAXTHEORETICALWEIGHT numeric(12,3), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONTAINERTYPEDESCRIPTION (CONTAINERTYPEDESCRIPTION_ID bigint primary key, CONTAINERTYPE_ID bigint, LANGUAGE_ID bigint, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CUSTOMERCONTAINERTYPE (CUSTOMERCONTAINERTYPE_ID bigint primary key, CUSTOMER_ID bigint, CONTAINERTYPE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table COMPRESSEDIMAGE (COMPRESSEDIMAGE_ID bigint primary key, IMAGE blob, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table IMAGEPURPOSE (IMAGEPURPOSE_ID bigint primary key, DESCRIPTION varchar(60), INUSE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
insert into LANGUAGE (LANGUAGE_ID, CODE, DESCRIPTION, USEFORSYSTEMUSER, SYSTEMUSER_ID, TIMESTAMP) values (1, 'EN', 'English', 'Y', 1, current_timestamp);
insert into IMAGEPURPOSE (IMAGEPURPOSE_ID, DESCRIPTION, INUSE, SYSTEMUSER_ID, TIMESTAMP) values (1, 'Product selection', 'N', 1, current_timestamp);
-- customers, departments, distribution points and delivery schemes
create table DISTRIBUTIONPOINT (DISTRIBUTIONPOINT_ID bigint primary key, DEPARTMENT_ID bigint, DISTRIBUTIONPOINTNUMBER bigint, DESCRIPTION varchar(60), ACTIVE char(1), DELIVERYPOINT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DELIVERYSCHEME (DELIVERYSCHEME_ID bigint primary key, CODE varchar(20), ISDEFAULT char(1), FREQUENCY int, OFFSETWEEK int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WEIGHINGCATEGORY (WEIGHINGCATEGORY_ID bigint primary key, CUSTOMER_ID bigint, CODE varchar(20), DESCRIPTION varchar(60), CLEANSOIL char(1), ISDEFAULT char(1), INVOICEBUSINESSUNIT_ID bigint, PROCESSBUSINESSUNIT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table USERINSTRUCTIONPERSCREEN (USERINSTRUCTIONPERSCREEN_ID bigint primary key, DIALOGCODE varchar(30), CUSTOMER_ID bigint, INSTRUCTION varchar(2000), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRODUCTIONCUSTOMER (PRODUCTIONCUSTOMER_ID bigint primary key, PRODUCTIONCUSTOMERNUMBER bigint, INTERNALCUSTOMERNUMBER bigint, BUSINESSUNIT_ID bigint, DISTRIBUTIONPOINT_ID bigint, CUSTOMERRELATED int, PLANTDEPARTMENTMACHINE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
-- API gateway writes
create table COSTCENTER (COSTCENTER_ID bigint primary key, CUSTOMER_ID bigint, CODE varchar(20), DESCRIPTION varchar(60), ACTIVE char(1), CONTACTPERSON varchar(60), PHONE varchar(30), EMAIL varchar(100), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_COSTCENTER start with 10000;
create sequence SEQ_DEPARTMENT start with 10000;
create sequence SEQ_DISTRIBUTIONPOINT start with 10000;
-- containers, workstation container queue and unique bundles
create table CONTAINER (CONTAINER_ID bigint primary key, PRIMARYID varchar(40), SECONDARYID varchar(40), USEDBYOTHERBU char(1), OWNERCUSTOMER_ID bigint, OWNERBUSINESSUNIT_ID bigint, BUSINESSUNIT_ID bigint, DATEACTIVE timestamp, DATEINACTIVE timestamp, CONTAINERTYPE_ID bigint, TAREWEIGHT numeric(12,3), DISTRIBUTIONPOINT_ID bigint, STAY_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONTAINERCONTENTBUNDLE (CONTAINERCONTENTBUNDLE_ID bigint primary key, CONTAINER_ID bigint, UNIQUEBUNDLE_ID bigint, CREATIONUSER_ID bigint, CREATIONTIMESTAMP timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKSTATIONCONTAINER (WORKSTATIONCONTAINER_ID bigint primary key, WORKSTATION_ID bigint, CONTAINER_ID bigint, SCANDATE timestamp, TRANSACTIONTYPE_ID bigint, BUSINESSUNIT_ID bigint, CREATIONTIMESTAMP timestamp, CREATIONUSER_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONTAINERSCAN (CONTAINERSCAN_ID bigint primary key, CONTAINER_ID bigint, TRANSACTIONTYPE_ID bigint, STAY_ID bigint, DISTRIBUTIONPOINT_ID bigint, WORKSTATION_ID bigint, BUSINESSUNIT_ID bigint, SCANDATE timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table UNIQUEBUNDLE (UNIQUEBUNDLE_ID bigint primary key, PRIMARYID varchar(40), PRODUCT_LINK_ID bigint, SIZEDEFINITION_LINK_ID bigint, FINISHINGMETHOD_ID bigint, QUANTITY int, MAXQUANTITY int, CUSTOMEROWNED char(1), UNIQUEBUNDLEREASONCODE_ID bigint, STAY_ID bigint, CUSTOMER_ID bigint, DISTRIBUTIONPOINT_ID bigint, BUNDLEVALIDATED int, INTERNALCUSTOMERNUMBER bigint, STATUS_ID bigint, BUSINESSUNIT_ID bigint, PRODUCTTHEORETICALWEIGHT numeric(12,3), NEWITEM char(1), PLANTDEPARTMENTMACHINE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRODREPLENISHADJUSTMENT (PRODREPLENISHADJUSTMENT_ID bigint primary key, UNIQUEBUNDLE_ID bigint, ADJUSTMENTTYPE int, QUANTITY int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table STAY (STAY_ID bigint primary key, STAYTYPE int, STAYNR int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table TRANSACTIONTYPE (TRANSACTIONTYPE_ID bigint primary key, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRODUCTSIZE (PRODUCTSIZE_ID bigint primary key, PRODUCT_ID bigint, SIZEDEFINITION_ID bigint, THEORETICALWEIGHT numeric(12,3), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DISTRIBUTIONPOINTPRODUCT (DISTRIBUTIONPOINTPRODUCT_ID bigint primary key, DISTRIBUTIONPOINT_ID bigint, PRODUCT_ID bigint, SIZEDEFINITION_ID bigint, FINISHINGMETHOD_ID bigint, BUNDLESIZE int, CUSTOMEROWNED char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_CONTAINERCONTENTBUNDLE start with 10000;
create sequence SEQ_WORKSTATIONCONTAINER start with 10000;
create sequence SEQ_CONTAINERSCAN start with 10000;
create sequence SEQ_UNIQUEBUNDLE start with 10000;
create sequence SEQ_PRODREPLENISHADJUSTMENT start with 10000;
insert into STAY (STAY_ID, STAYTYPE, STAYNR, SYSTEMUSER_ID, TIMESTAMP) values (1, 2, 10, 1, current_timestamp), (2, 2, 51, 1, current_timestamp), (3, 2, 53, 1, current_timestamp), (4, 4, 30, 1, current_timestamp);
insert into TRANSACTIONTYPE (TRANSACTIONTYPE_ID, SYSTEMUSER_ID, TIMESTAMP) values (553, 1, current_timestamp), (554, 1, current_timestamp);
-- printing
create table LOCALPRINTSERVER (LOCALPRINTSERVER_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table FORMPRINTCONFIGURATION (FORMPRINTCONFIGURATION_ID bigint primary key, LOCALPRINTSERVER_ID bigint, FORMCODE varchar(40), PRINTERNAME varchar(100), COPIES int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRINTEDLABEL (PRINTEDLABEL_ID bigint primary key, LABELTYPE varchar(40), OBJECT_ID bigint, PRINTDATE timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKORDER (WORKORDER_ID bigint primary key, WORKORDERNUMBER bigint, CUSTOMER_ID bigint, PRINTED char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKORDERLINE (WORKORDERLINE_ID bigint primary key, WORKORDER_ID bigint, PRODUCT_ID bigint, QUANTITY int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table MATSHIPMENTLIST (MATSHIPMENTLIST_ID bigint primary key, LISTNUMBER bigint, CUSTOMER_ID bigint, DELIVERYDATE timestamp, PRINTDATE timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table MATSHIPMENTLISTLINE (MATSHIPMENTLISTLINE_ID bigint primary key, MATSHIPMENTLIST_ID bigint, PRODUCT_ID bigint, QUANTITY int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_PRINTEDLABEL start with 10000;
