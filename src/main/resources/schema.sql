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
-- issue 4
alter table DATABASESETTING add column REFERENCEWEEK int;
alter table DATABASESETTING add column REFERENCEYEAR int;
alter table BUSINESSUNIT add column CODE varchar(20);
create table CUSTOMER (CUSTOMER_ID bigint primary key, CUSTOMERNUMBER bigint, NAME varchar(60), SEARCHNAME varchar(30), ACTIVE char(1), OWNEDCONTAINER char(1), DEBTOR_ID bigint, MASTERACCOUNT_ID bigint, VISITADDRESS_ID bigint, DEFAULTBUSINESSUNIT_ID bigint, PROCESSBUSINESSUNIT_ID bigint, INVOICEBUSINESSUNIT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ADDRESS (ADDRESS_ID bigint primary key, CITY varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DEPARTMENT (DEPARTMENT_ID bigint primary key, CUSTOMER_ID bigint, DEPARTMENTNUMBER bigint, DESCRIPTION varchar(60), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DISTRIBUTIONPOINT (DISTRIBUTIONPOINT_ID bigint primary key, DEPARTMENT_ID bigint, DISTRIBUTIONPOINTNUMBER bigint, DESCRIPTION varchar(60), ACTIVE char(1), DELIVERYPOINT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DELIVERYPOINT (DELIVERYPOINT_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DELIVERYSCHEME (DELIVERYSCHEME_ID bigint primary key, CODE varchar(20), ISDEFAULT char(1), FREQUENCY int, OFFSETWEEK int, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ROUTESTOP (ROUTESTOP_ID bigint primary key, ROUTE_ID bigint, STOPNUMBER int, CUSTOMER_ID bigint, DEPARTMENT_ID bigint, DISTRIBUTIONPOINT_ID bigint, DAYNUMBER int, INOUT int, DELIVERYSCHEME_ID bigint, ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table ROUTECONTROL (ROUTECONTROL_ID bigint primary key, ROUTE_ID bigint, DRIVINGDATE timestamp, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WEIGHINGCATEGORY (WEIGHINGCATEGORY_ID bigint primary key, CUSTOMER_ID bigint, CODE varchar(20), DESCRIPTION varchar(60), CLEANSOIL char(1), ISDEFAULT char(1), INVOICEBUSINESSUNIT_ID bigint, PROCESSBUSINESSUNIT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PACKINGNOTE (PACKINGNOTE_ID bigint primary key, CUSTOMER_ID bigint);
create table USERINSTRUCTIONPERSCREEN (USERINSTRUCTIONPERSCREEN_ID bigint primary key, DIALOGCODE varchar(30), CUSTOMER_ID bigint, INSTRUCTION varchar(2000), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PRODUCTIONCUSTOMER (PRODUCTIONCUSTOMER_ID bigint primary key, PRODUCTIONCUSTOMERNUMBER bigint, INTERNALCUSTOMERNUMBER bigint, BUSINESSUNIT_ID bigint, DISTRIBUTIONPOINT_ID bigint, CUSTOMERRELATED int, PLANTDEPARTMENTMACHINE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
update DATABASESETTING set REFERENCEWEEK = 1, REFERENCEYEAR = 2024 where DATABASESETTING_ID = 1;
