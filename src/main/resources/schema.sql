create table DATABASESETTING (DATABASESETTING_ID bigint primary key, COMPANYSHORTNAME varchar(20), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table PLANT (PLANT_ID bigint primary key, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table BUSINESSUNIT (BUSINESSUNIT_ID bigint primary key, PLANT_ID bigint, DESCRIPTION varchar(60), SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table SYSUSERPROFILE (SYSUSERPROFILE_ID bigint primary key, NAME varchar(60), LANGUAGE_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);
create table WORKSTATION (WORKSTATION_ID bigint primary key, CODE varchar(20), DESCRIPTION varchar(60), BUSINESSUNIT_ID bigint, PLANTDEPARTMENT_ID bigint, SYSTEMUSER_ID bigint, TIMESTAMP timestamp);

insert into DATABASESETTING (DATABASESETTING_ID, COMPANYSHORTNAME, SYSTEMUSER_ID, TIMESTAMP) values (1, 'OBV', 1, current_timestamp);
insert into PLANT (PLANT_ID, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP) values (1, 'Plant', 1, current_timestamp);
insert into BUSINESSUNIT (BUSINESSUNIT_ID, PLANT_ID, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP) values (1, 1, 'Business unit', 1, current_timestamp);
insert into SYSUSERPROFILE (SYSUSERPROFILE_ID, NAME, LANGUAGE_ID, SYSTEMUSER_ID, TIMESTAMP) values (1, 'SYSTEM', 1, 1, current_timestamp);
insert into WORKSTATION (WORKSTATION_ID, CODE, DESCRIPTION, BUSINESSUNIT_ID, SYSTEMUSER_ID, TIMESTAMP) values (1, 'WS1', 'Workstation 1', 1, 1, current_timestamp);

-- issue 3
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
