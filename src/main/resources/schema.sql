create table DATABASESETTING (DATABASESETTING_ID bigint primary key, COMPANYSHORTNAME varchar(20), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PLANT (PLANT_ID bigint primary key, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table BUSINESSUNIT (BUSINESSUNIT_ID bigint primary key, PLANT_ID bigint, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table SYSUSERPROFILE (SYSUSERPROFILE_ID bigint primary key, NAME varchar(60), LANGUAGE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKSTATION (WORKSTATION_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), BUSINESSUNIT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);

insert into DATABASESETTING (DATABASESETTING_ID, COMPANYSHORTNAME, SYSTEMUSER_ID, TIMESTAMP) values (1, 'OBV', 1, current_timestamp);
insert into PLANT (PLANT_ID, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP) values (1, 'Plant', 1, current_timestamp);
insert into BUSINESSUNIT (BUSINESSUNIT_ID, PLANT_ID, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP) values (1, 1, 'Business unit', 1, current_timestamp);
insert into SYSUSERPROFILE (SYSUSERPROFILE_ID, NAME, LANGUAGE_ID, SYSTEMUSER_ID, TIMESTAMP) values (1, 'SYSTEM', 1, 1, current_timestamp);
insert into WORKSTATION (WORKSTATION_ID, CODE, DESCRIPTION, BUSINESSUNIT_ID, SYSTEMUSER_ID, TIMESTAMP) values (1, 'WS1', 'Workstation 1', 1, 1, current_timestamp);

-- issue 10
create table LOCALPRINTSERVER (LOCALPRINTSERVER_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table FORMPRINTCONFIGURATION (FORMPRINTCONFIGURATION_ID bigint primary key, LOCALPRINTSERVER_ID bigint, FORMCODE varchar(40), PRINTERNAME varchar(100), COPIES int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRINTEDLABEL (PRINTEDLABEL_ID bigint primary key, LABELTYPE varchar(40), OBJECT_ID bigint, PRINTDATE timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKORDER (WORKORDER_ID bigint primary key, WORKORDERNUMBER bigint, CUSTOMER_ID bigint, PRINTED char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKORDERLINE (WORKORDERLINE_ID bigint primary key, WORKORDER_ID bigint, PRODUCT_ID bigint, QUANTITY int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table MATSHIPMENTLIST (MATSHIPMENTLIST_ID bigint primary key, LISTNUMBER bigint, CUSTOMER_ID bigint, DELIVERYDATE timestamp, PRINTDATE timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table MATSHIPMENTLISTLINE (MATSHIPMENTLISTLINE_ID bigint primary key, MATSHIPMENTLIST_ID bigint, PRODUCT_ID bigint, QUANTITY int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_PRINTEDLABEL start with 10000;
create table PACKINGNOTE (PACKINGNOTE_ID bigint primary key, NOTENUMBER bigint, CUSTOMER_ID bigint, DEPARTMENT_ID bigint, DISTRIBUTIONPOINT_ID bigint, DELIVERYDATE timestamp, REFERENCENUMBER varchar(40), CORRECTEDPACKINGNOTE_ID bigint, CONSIGNMENTNOTE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PACKINGNOTELINE (PACKINGNOTELINE_ID bigint primary key, PACKINGNOTE_ID bigint, PRODUCT_ID bigint, QUANTITY int, DELIVEREDQUANTITY int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PACKINGNOTECONTAINER (PACKINGNOTECONTAINER_ID bigint primary key, PACKINGNOTE_ID bigint, CONTAINER_ID bigint, WEIGHT numeric(12,3), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONSIGNMENTNOTE (CONSIGNMENTNOTE_ID bigint primary key, NOTENUMBER bigint, CUSTOMER_ID bigint, DELIVERYDATE timestamp, REFERENCENUMBER varchar(40), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRODUCT (PRODUCT_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CUSTOMER (CUSTOMER_ID bigint primary key, CUSTOMERNUMBER bigint, NAME varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DEPARTMENT (DEPARTMENT_ID bigint primary key, CUSTOMER_ID bigint, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DISTRIBUTIONPOINT (DISTRIBUTIONPOINT_ID bigint primary key, DEPARTMENT_ID bigint, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONTAINER (CONTAINER_ID bigint primary key, PRIMARYID varchar(40), DISTRIBUTIONPOINT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table UNIQUEBUNDLE (UNIQUEBUNDLE_ID bigint primary key, PRIMARYID varchar(40), PRODUCT_LINK_ID bigint, QUANTITY int, CUSTOMER_ID bigint, DISTRIBUTIONPOINT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table CONTAINERCONTENTBUNDLE (CONTAINERCONTENTBUNDLE_ID bigint primary key, CONTAINER_ID bigint, UNIQUEBUNDLE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
