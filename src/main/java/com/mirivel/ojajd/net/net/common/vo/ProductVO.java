/*
 * A product offered for purchase: id, exact decimal price and the features it grants, plus a
 * checked flag that only the UI sets. Each feature may cap a usage amount and may expire after
 * expireLength units of ExpireUnit.
 */
package com.mirivel.ojajd.net.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品信息
 */
public class ProductVO {

    private long id;
    /**
     * BigDecimal keeps the price exact, with no binary floating-point rounding.
     */
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * 界面选中状态
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 商品包含的功能
     */
    public static class ProductFeatureVO {

        private boolean limitAmount;
        private String amountDesc;
        private boolean limitExpireTime;
        /**
         * Meaningful together with expireUnit and limitExpireTime. For example, 3 with MONTH means
         * three months.
         */
        private int expireLength;
        private ExpireUnit expireUnit;

        public boolean isLimitAmount() {
            return limitAmount;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public boolean isLimitExpireTime() {
            return limitExpireTime;
        }

        public int getExpireLength() {
            return expireLength;
        }

        public ExpireUnit getExpireUnit() {
            return expireUnit;
        }
    }

    public enum ExpireUnit {
        /**
         * Each constant carries the Chinese unit word that getDesc returns for display.
         */
        DAY("天"), MONTH("个月"), YEAR("年");

        private final String desc;

        ExpireUnit(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

}
