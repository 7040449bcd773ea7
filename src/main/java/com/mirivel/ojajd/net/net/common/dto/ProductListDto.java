/*
 * Body for productList that chooses whose products to list with a FeatureEnum value.
 */
package com.mirivel.ojajd.net.net.common.dto;

import com.mirivel.ojajd.net.net.constants.FeatureEnum;

/**
 * 商品信息
 */
public class ProductListDto extends BaseDto {

    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }

}
