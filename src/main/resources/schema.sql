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

-- issue 9
create table COSTCENTER (COSTCENTER_ID bigint primary key, CUSTOMER_ID bigint, CODE varchar(20), DESCRIPTION varchar(60), ACTIVE char(1), CONTACTPERSON varchar(60), PHONE varchar(30), EMAIL varchar(100), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_COSTCENTER start with 10000;
create table CUSTOMER (CUSTOMER_ID bigint primary key, CUSTOMERNUMBER bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table DEPARTMENT (DEPARTMENT_ID bigint primary key, CUSTOMER_ID bigint, DEPARTMENTNUMBER bigint, DESCRIPTION varchar(60), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_DEPARTMENT start with 10000;
create table DISTRIBUTIONPOINT (DISTRIBUTIONPOINT_ID bigint primary key, DEPARTMENT_ID bigint, DISTRIBUTIONPOINTNUMBER bigint, DESCRIPTION varchar(60), ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create sequence SEQ_DISTRIBUTIONPOINT start with 10000;
create table ROUTESTOP (ROUTESTOP_ID bigint primary key, CUSTOMER_ID bigint, DEPARTMENT_ID bigint, DAYNUMBER int, INOUT int, ACTIVE char(1), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
