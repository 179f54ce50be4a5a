-- Rows the tests use beside the reference rows of schema.sql. IDs of an issue's rows start at 100 times its number.
insert into SYSUSERPROFILE (SYSUSERPROFILE_ID, NAME, LANGUAGE_ID, SYSTEMUSER_ID, TIMESTAMP) values (2, 'TESTER', 1, 1, current_timestamp);
