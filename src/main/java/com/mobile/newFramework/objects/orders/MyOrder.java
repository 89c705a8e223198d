/*
 * Holds a page of orders and its paging details, read by Gson from the JSON keys "orders" and
 * "pagination". The initialize methods do no parsing and return true. Page numbers are read
 * through the nested Pagination object, so mPagination must be set before getCurrentPage or
 * getTotalPages is called.
 */
package com.mobile.newFramework.objects.orders;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

import org.json.JSONException;

public class MyOrder implements IJSONSerializable {

	@Expose
	@SerializedName("pagination")
	private Pagination mPagination;

    @Expose
    @SerializedName("orders")
    private ArrayList<Order> orders;

    public MyOrder(){
	}

    @Override
    public boolean initialize(){
        return true;
    }

    @Override
    public boolean initialize(JsonObject contentJSONObject) throws JSONException{
        return true;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<Order> orders){
        this.orders = orders;
    }

    public int getCurrentPage() {
		return mPagination.getPage();
	}

	public int getTotalPages() {
		return mPagination.getMaxPages();
	}

	/**
	 * Maps the current_page and total_pages keys, and its private constructor starts both values
	 * at 1.
	 */
	public class Pagination {
		@Expose
		@SerializedName("current_page")
		private final int page;
		@Expose
		@SerializedName("total_pages")
		private final int maxPages;

		private Pagination() {
			this.page = 1;
			this.maxPages = 1;
		}

		public int getPage() {
			return 1;
		}

		public int getMaxPages() {
			return 1;
		}
	}

}
