/*
 * Runs one insert of a Company as a Callable: call() opens a transaction on the DAO's database,
 * inserts through the DAO's insertion adapter, marks success, and always ends the transaction, so
 * a throwing insert rolls back.
 */
package com.bravarex.chat.core.data.dao;

import java.util.concurrent.Callable;

import company.Company;
import kotlin.Unit;

/**
 * Inserts a company entity through the DAO's insertion adapter inside a transaction.
 */
public class CompanyEntityInsertCallable implements Callable<Unit> {

    public final CompanyDao dao;
    public final Company entity;

    public CompanyEntityInsertCallable(CompanyDao dao, Company entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
