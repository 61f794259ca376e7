package com.example.alexi.babybee.Data;

/**
 * Declares no members, and BabyBeeRepository does not implement it.
 */
public interface DataSource {
}
