/*
 * Carries a country, banners, main categories and two product lists, on sale and featured, inside
 * an inner Data object. It declares code and errors as its own fields instead of extending
 * StatusResponse. That means it cannot be passed where a StatusResponse is expected, even though
 * the fields match by name and type.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Banner;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.data.models.Country;
import com.norrevio.justpiece.data.models.Product;

import java.util.List;

public class HomeResponse {

    private int code;
    private List<String> errors;
    private Data data;

    public int getCode() {
        return code;
    }

    public List<String> getErrors() {
        return errors;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private Country country;
        private List<Banner> banners;
        private List<Category> mainCategories;
        private List<Product> onSaleProducts;
        private List<Product> featuredProducts;

        public Country getCountry() {
            return country;
        }

        public List<Banner> getBanners() {
            return banners;
        }

        public List<Category> getMainCategories() {
            return mainCategories;
        }

        public List<Product> getOnSaleProducts() {
            return onSaleProducts;
        }

        public List<Product> getFeaturedProducts() {
            return featuredProducts;
        }
    }
}
