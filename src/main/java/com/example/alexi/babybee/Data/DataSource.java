package com.example.alexi.babybee.Data;

/**
 * Declares no members, and the repository shown does not implement it.
 */
public interface DataSource {
}
